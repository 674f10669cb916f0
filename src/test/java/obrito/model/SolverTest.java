/*
 * Runs the solver from the start board, then checks how many boards it explored, the length of the
 * solution, that each step moves to a neighbouring board, and where the red stone ends up.
 */
package obrito.model;

import java.util.Stack;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Solves the puzzle from the start board.
 */
public class SolverTest extends TestCase {

    public void testSolve() {
        Solver solver = new Solver(Board.START_BOARD);
        solver.solve();
        Assert.assertEquals(25955, solver.getGraphSize());

        Stack solution = solver.getSolution();
        Assert.assertEquals(115, solution.size());
        // The start board sits on top of the solution stack, so popping walks the moves in order.
        Board board = (Board) solution.pop();
        Assert.assertEquals(Board.START_BOARD, board);
        while (!solution.isEmpty()) {
            Board next = (Board) solution.pop();
            Assert.assertTrue(board.getNeighbours().contains(next));
            board = next;
        }
        Assert.assertEquals(new java.awt.Point(1, 3), board.getStonePos(Solver.RED_STONE_ID));
    }

    public void testNoSolutionBeforeSolve() {
        // getSolution stays null until solve has run.
        Assert.assertNull(new Solver(Board.START_BOARD).getSolution());
    }
}
