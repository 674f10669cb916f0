package obrito.model;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import obrito.view.BoardView;

/**
 * Represents a Board which may be filled with Stones.
 * This class is a model to a BoardView. It provides some
 * methods for managing positions of stones, especially
 * to find out possible moves. All methods work in general,
 * in dependence to the stones.
 */
public class Board implements Cloneable {
    /**
     * Stone instances are shared, and stones are told apart by reference. Stones of the same size
     * count as the same kind in equals and hashCode.
     */
    public final static Stone RED_STONE = new Stone(2, 2);
    public final static Stone VER_STONE = new Stone(1, 2);
    public final static Stone HOR_STONE = new Stone(2, 1);
    public final static Stone SQU_STONE = new Stone(1, 1);

    /**
     * Stones array: four vertical stones, the obrito (id 1),
     * one horizontal stone and four squares.
     */
    final static Stone[] stones = new Stone[]
    { VER_STONE, RED_STONE, VER_STONE, VER_STONE, HOR_STONE, VER_STONE, 
            SQU_STONE, SQU_STONE, SQU_STONE, SQU_STONE };
    /**
     * Runs while the class initialises, before WIDTH and HEIGHT in source order. Those are
     * compile-time constants, so they are already set.
     */
    public final static Board START_BOARD = makeStartBoard();
    /**
     * The width of a Obrito board.
     */
    public final static int WIDTH = 4;
    /** 
     * The height of a Obrito board.
     */
    public final static int HEIGHT = 5;
    /**
     * Array of coordinates, x-coord of stones.
     */
    private int[] x;
    /**
     * Array of coordinates, y-coord of stones.
     */
    private int[] y;

    private List views;

    /**
     * Cache to hold computed hash value.
     */
    private int hash;

    /**
     * Constructs a new Board.
     * It does not place the stones, so all stones are
     * at position 0,0. It is just initialised, but
     * not for any usage. This is usually done by cloning
     * an already filled board.
     */
    public Board() {
        int count = stones.length;
        x = new int[count];
        y = new int[count];
        this.views = new ArrayList();
        // Positions are only set by setStonePos or clone, so a fresh board places every stone at
        // 0,0.
        this.hash = -1;
    }

    /**
     * Assigns new board-position to a stone.
     * @param stoneid The id of this stone.
     * @param x The new x-coord of this stone.
     * @param y The new y-coord of this stone.
     */
    public void setStonePos(int stoneid, int x, int y) {
        this.x[stoneid] = x;
        this.y[stoneid] = y;
    }

    /**
     * Returns the pointwhere this stone is placed on the board.
     * use this to get the obx coordinates (in units not points!)
     * of one stone. If multiplied with the boxsize, the resulting
     * point is the painting point (x0,y0) for the AWT-method drawRect(...)
     * @param stoneid the id of the stone that position to retrieve.
     */
    public Point getStonePos(int stoneid) {
        return new Point(x[stoneid], y[stoneid]);
    }

    /**
     * get the stones this board works with.
     */
    public Stone[] getStones() {
        // Returns a copy so callers cannot reorder the shared stones array.
        return stones.clone();
    }

    /**
     * registers a View to this model
     */
    public void registerView(BoardView view) {
        views.add(view);
    }

    /**
     * unregisters a View to this model
     */
    public void unregisterView(BoardView view) {
        views.remove(view);
    }

    /**
     * To have the stored neighbours of this Board,
     * so there is no need to compute them again and again.
     */
    private List neighbours;
    
    /**
     * Gives back a list of all Neighbours of this board.
     * @return The List of all neighbours of this board.
     */
    public List getNeighbours() {
        // Cached after the first call. Moving this board afterwards leaves the list stale, and the
        // same holds for hash.
        if (neighbours != null)
            return neighbours;
        neighbours = new ArrayList();
        for (int i = 0; i < stones.length; i++) {
            if (canMoveLeft(i)) {
                // Each neighbour is a clone moved by one unit; this board itself is never changed
                // here.
                Board b = (Board) this.clone();
                b.move(i, -1, 0);
                neighbours.add(b);
            }
            if (canMoveRight(i)) {
                Board b = (Board) this.clone();
                b.move(i, 1, 0);
                neighbours.add(b);
            }
            if (canMoveUp(i)) {
                Board b = (Board) this.clone();
                b.move(i, 0, -1);
                neighbours.add(b);
            }
            if (canMoveDown(i)) {
                Board b = (Board) this.clone();
                b.move(i, 0, 1);
                neighbours.add(b);
            }
        }
        return neighbours;
    }

    /**
     * Returns whether a given board position is not occupied by
     * any stone.
     * So if a given position (boxcoordinates) is not occupied.
     */
    boolean isPosFree(int x, int y) {
        for (int i = 0; i < stones.length; i++) {
            int sx = this.x[i];
            int sy = this.y[i];
            if (sx == x && sy == y) { //top/left edge is occupied!
                return false;
            } else if (sx <= x && sy <= y) {
                Stone stone = stones[i];

                // sx,sy is top/left edge;
                // x,y points relative to that edge shall be inside.

                if (sx + stone.getWidth() - 1 >= x
                        && sy + stone.getHeight() - 1 >= y) {
                    return false; //Stone is inside
                }
            }
        }
        return true;
    }

    /**
     * Checks whether the stone with given id can be moved one unit left.
     * @param stoneid The id of a stone to check for.
     * @return true, iff the stone can be moved on unit left.
     */
    boolean canMoveLeft(int stoneid) {
        // The column just left of the stone must be free in every row the stone covers; for a 1x2
        // stone at 0,2 that means checking 0..1 of nothing, because x becomes -1 and the border
        // test fails.
        int x = this.x[stoneid] - 1;
        if (x < 0) //Stone would be beyond over border
            return false;
        for (int y = 0; y < stones[stoneid].getHeight(); y++) {
            //Get all points where the stone is relative to its sx,sy.
            //So if there is an occupied point, one could not move it left
            if (!isPosFree(x, this.y[stoneid] + y))
                return false;
        }
        return true;
    }

    /**
     * Analogous to canMoveLeft
     */
    boolean canMoveRight(int stoneid) {
        // The first column to the right of the stone, e.g. a 2-wide stone at x=1 checks column 3.
        int x = this.x[stoneid] + stones[stoneid].getWidth();
        if (x >= WIDTH) //Stone would be beyond over border
            return false;
        for (int y = 0; y < stones[stoneid].getHeight(); y++) {
            //Get all points where the stone is relative to its sx,sy.
            //So if there is an occupied point, one could not move it right
            if (!isPosFree(x, this.y[stoneid] + y))
                return false;
        }
        return true;
    }

    /**
     * Analogous to canMoveLeft
     */
    boolean canMoveUp(int stoneid) {
        int y = this.y[stoneid] - 1;
        if (y < 0) //Stone would be beyond over border
            return false;
        for (int x = 0; x < stones[stoneid].getWidth(); x++) {
            //Get all points where the stone is relative to its sx,sy.
            //So if there is an occupied point, one could not move it up
            if (!isPosFree(this.x[stoneid] + x, y))
                return false;
        }
        return true;
    }

    /**
     * Analogous to canMoveLeft
     */
    boolean canMoveDown(int stoneid) {
        int y = this.y[stoneid] + stones[stoneid].getHeight();
        if (y >= HEIGHT) //Stone would be beyond over border
            return false;
        for (int x = 0; x < stones[stoneid].getWidth(); x++) {
            //Get all points where the stone is relative to its sx,sy.
            //So if there is an occupied point, one could not move it down
            if (!isPosFree(this.x[stoneid] + x, y))
                return false;
        }
        return true;
    }

    /**
     * Moves by a delta, not to a position, and does no bounds or collision check; callers check
     * with the canMove methods first.
     */
    void move(int stoneid, int x, int y) {
        this.x[stoneid] += x;
        this.y[stoneid] += y;
    }

    public Object clone() {
        // The new board has an empty view list, an unset hash and no cached neighbours.
        Board b = new Board();
        b.x = this.x.clone();
        b.y = this.y.clone();
        return b;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Board))
            return false;
        return this.equals((Board) o);
    }

    /**
     * Equal when each stone matches some stone of the same kind at the same place. Swapping two
     * vertical stones gives an equal board, as BoardTest checks.
     */
    public boolean equals(Board b) {
        for (int i = 0; i < stones.length; i++) {
            boolean one = false;
            for (int j = 0; j < stones.length; j++) {
                if (stones[i] == stones[j])
                    if (x[i] == b.x[j])
                        if (y[i] == b.y[j]) {
                            one = true;
                            break;
                        }
            }
            if (!one)
                return false;
        }
        return true;
    }

    public int hashCode() {
        if (hash != -1)
            return hash;
        hash = 0;
        for (int i = 0; i < stones.length; i++) {
            // Depends only on the kind and place of each stone, not on its id, so it agrees with
            // equals. For example, a kind hash of 8 at x=1, y=2 adds 8<<1>>2 = 4.
            hash += stones[i].hashCode() << x[i] >> y[i];
        }
        return hash;
    }

    /**
     * Returns a new Board that is the starting base for
     * each Obrito game.
     * @return The new board.
     */
    protected static Board makeStartBoard() {
        Board b = new Board();
        b.setStonePos( 0, 0, 0 );
        b.setStonePos( 1, 1, 0 );
        b.setStonePos( 2, 3, 0 );
        b.setStonePos( 3, 0, 2 );
        b.setStonePos( 4, 1, 2 );
        b.setStonePos( 5, 3, 2 );
        b.setStonePos( 6, 1, 3 );
        b.setStonePos( 7, 2, 3 );
        b.setStonePos( 8, 1, 4 );
        b.setStonePos( 9, 2, 4 );
        return b;
    }
}
