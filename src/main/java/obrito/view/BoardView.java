/*
 * Draws a Board model as rounded rectangles on a grid of Board.WIDTH by Board.HEIGHT cells. The
 * stone identical to Board.RED_STONE is red and all others are blue. The view registers itself
 * with its model, and setModel moves that registration before repainting. The width and height
 * fields only feed the size hints.
 */
package obrito.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

import obrito.model.Board;
import obrito.model.Stone;

/** The view of the bricks board. */
public class BoardView extends JPanel {
    Board model;

    private int width;
    private int height;
    Color stdStoneCol;
    Color specStoneCol;

    public BoardView(Board model) {
        super(true);
        this.model = model;
        model.registerView(this);
        setHeight(200);
        setWidth(150);
        stdStoneCol = Color.blue;
        specStoneCol = Color.red;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public void setHeight(int height) {
        this.height = height;
    }

    public void setModel(Board model) {
        this.model.unregisterView(this);
        this.model = model;
        this.model.registerView(this);
        repaint();
    }

    public void paint(Graphics g) {
        Stone[] stones = model.getStones();
        Dimension dim = getSize();
        // determine size of a cell
        int cellwidth = (int) dim.getWidth() / Board.WIDTH;
        int cellheight = (int) dim.getHeight() / Board.HEIGHT;

        Rectangle cr = g.getClipBounds();

        // Only the clip area is cleared, but every stone is redrawn whether or not it lies inside
        // the clip.
        g.clearRect(cr.x, cr.y, cr.width, cr.height);
        // draw the stones
        for (int i = 0; i < stones.length; i++) {
            Stone stone = stones[i];
            // The stone's top-left cell comes from getStonePos(i). The shape spans its width and
            // height in cells, inset one pixel on each side, which leaves a 2-pixel gap between
            // neighbours.
            Point org = model.getStonePos(i);

            // This is a reference comparison, so only that exact instance is drawn red, not an
            // equal copy.
            if (stone == Board.RED_STONE)
                g.setColor(specStoneCol);
            else
                g.setColor(stdStoneCol);

            // draw the stone
            g.fillRoundRect(org.x * cellwidth + 1, org.y * cellheight + 1,
                    stone.getWidth() * cellwidth - 2,
                    stone.getHeight() * cellheight - 2,
                    20, 20);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(this.width, this.height);
    }

    public Dimension getMinimumSize() {
        return new Dimension(this.width, this.height);
    }

    public Dimension getMaximumSize() {
        // The maximum is double the preferred size, for example 300 by 400 with the defaults.
        return new Dimension(2*this.width, 2*this.height);
    }
}
