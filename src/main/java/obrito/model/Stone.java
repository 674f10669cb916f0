package obrito.model;

/**
 * This class composes the Stone stored on the Board and holds
 * its size relative to the box size.
 *
 * This class represents all stones.
 */

public class Stone {

    private int width;
    private int height;

    /**
     * The only Constructor of this immutable class.
     * @param width The width of this element in
     * boxcoordinates.
     * @param height The height of this element in
     * boxcoordinates.
     */
    public Stone(int width, int height) {
        // Sizes are in board units, not pixels.
        this.width = width;
        this.height = height;
    }

    /**
     * An easy equals method for this immutable class.
     * If two stone pointers are pointing on the same stone, they
     * will be equal.
     */
    public boolean equals(Stone other) {
        // Overloads Object.equals rather than overriding it, so collections compare stones with
        // the inherited identity equality. The result is the same either way.
        return this == other;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
