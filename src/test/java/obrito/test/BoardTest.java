package obrito.test;

import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

import obrito.model.Board;

/**
 * Testclass for Board class.
 */
public class BoardTest extends TestCase {

    public BoardTest(String name) {
        super(name);
    }

    /**
     * Tests equals and hashcode in the board class.
     */
    public void testHash() {
        Board a=new Board();
        a.setStonePos( 0, 0, 0);
        a.setStonePos( 1, 1, 0);
        a.setStonePos( 2, 3, 0);
        a.setStonePos( 3, 0, 2);
        a.setStonePos( 4, 1, 2);
        a.setStonePos( 5, 3, 2);
        a.setStonePos( 6, 1, 3);
        a.setStonePos( 7, 2, 3);
        a.setStonePos( 8, 1, 4);
        a.setStonePos( 9, 2, 4);
        Board b=new Board();
        // Stones 0 and 2 are both vertical and swap places, so the board must still be equal to a.
        b.setStonePos( 2, 0, 0);
        b.setStonePos( 1, 1, 0);
        b.setStonePos( 0, 3, 0);
        b.setStonePos( 3, 0, 2);
        b.setStonePos( 4, 1, 2);
        b.setStonePos( 5, 3, 2);
        b.setStonePos( 6, 1, 3);
        // Stones 7 and 8 are both squares and also swap places.
        b.setStonePos( 8, 2, 3);
        b.setStonePos( 7, 1, 4);
        b.setStonePos( 9, 2, 4);
        Object o1=a;
        Object o2=b;
        Assert.assertEquals(o1.hashCode(),o2.hashCode());
        Assert.assertTrue(o1.equals(o2));
        Assert.assertTrue(o2.equals(o1));
    }

    /**
     * The two free cells of the start board allow exactly four moves: no stone goes past the
     * border or onto another stone, and the board itself stays where it was.
     */
    public void testStartNeighbours() {
        Board start = (Board) Board.START_BOARD.clone();
        List neighbours = start.getNeighbours();
        Assert.assertEquals(4, neighbours.size());
        int[][] moves = { { 3, 0, 3 }, { 5, 3, 3 }, { 8, 0, 4 }, { 9, 3, 4 } };
        for (int i = 0; i < moves.length; i++) {
            Board b = (Board) start.clone();
            b.setStonePos(moves[i][0], moves[i][1], moves[i][2]);
            Assert.assertTrue(neighbours.contains(b));
        }
        for (int i = 0; i < start.getStones().length; i++) {
            Assert.assertEquals(Board.START_BOARD.getStonePos(i), start.getStonePos(i));
        }
    }

}
