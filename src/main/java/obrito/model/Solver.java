package obrito.model;

import com.ch.odi.common.Hashes;
import com.ch.odi.common.graphs.Graph;
import com.ch.odi.common.graphs.GraphException;
import com.ch.odi.common.graphs.HashGraph;
import com.ch.odi.common.graphs.Pathfinder;

import java.awt.Point;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Stack;

/**
 * This class finds out the solution path. It uses classes
 * from com.ch.odi.common.graphs.
 * It just builds up a graph (net) and looks for a
 * path with minimal steps.
 */
public class Solver {
    Board start;

    Graph net;

    static final int RED_STONE_ID = 1;

    Stack solution;

    Collection ends;

    /**
     * Constructs the instance of a solver for given start board.
     * @param start The start board.
     */
    public Solver(Board start) {
        this.start = start;
        ends = new HashSet();
        net = new HashGraph();
        try {
            net.addNode(start, null);
        } catch (GraphException e) {
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Computes the graph of all boards reachable from the start
     * board. Must be called before getSolution.
     */
    public void solve() {
        try {
            solve(start);
        } catch (GraphException e) {
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Internal function to solve the problem.
     * It calculates all possible boards and builds a graph
     * composed in this way that a path in this graph
     * is a solution of the problem. The graph is extended
     * level by level until no new boards are found.
     * @param start The start node of this graph as instance
     * of a board.
     */
    private void solve(Board start) throws GraphException {
        Hashtable pool = new Hashtable();
        // Maps each neighbour of the start to the board it came from.
        Hashes.multiKeyPut(pool, start.getNeighbours(), start);
        Hashtable ext;
        while (!pool.isEmpty()) { // as long as nodes get new neighbours

            for (Enumeration i = pool.keys(); i.hasMoreElements();) {
                Board board = (Board) i.nextElement();
                // An already known board only gets an edge back to its parent and is dropped, so
                // it is not expanded again.
                if (net.contains(board)) {
                    net.addConnection(board, pool.get(board));
                    pool.remove(board);
                } else {
                    net.addNode(board, pool.get(board));
                    if (isTarget(board))
                        ends.add(board);
                }
            }

            ext = new Hashtable();
            // Expands only the boards that were new on this level; the loop ends when a level
            // yields no new boards.
            for (Enumeration i = pool.keys(); i.hasMoreElements();) {
                Board board = (Board) i.nextElement();
                pool.remove(board);
                Hashes.multiKeyPut(ext, board.getNeighbours(), board);
            }

            pool = ext;
        }
    }

    /**
     * Returns the number of nodes that have been found
     * for this problem. A node is one possible board
     * on the way to a solution of this obrito problem.
     * @return The number of nodes in this graph.
     */
    public int getGraphSize() {
        return net.size();
    }

    /**
     * Decides whether b is a target node. Target node in
     * this problem is a node, where the obrito is standing
     * right in the middle of the target box in the bottom of the box.
     */
    boolean isTarget(Board b) {
        Point p = b.getStonePos(RED_STONE_ID);
        // The red 2x2 stone with its top-left at 1,3 fills the middle of the bottom two rows of
        // the 4x5 board.
        return p.x == 1 && p.y == 3;
    }

    /**
     * Returns the solution of this obrito problem.
     * Finds the shortest path from the start board to a target
     * board in the graph built by solve(). The result is cached.
     * @return A stack of problemstates yielding the solution.
     */
    public Stack getSolution() {
        if (solution != null)
            return solution;
        Pathfinder pf = new Pathfinder(net);
        // Paths longer than 150 moves are not searched.
        pf.setHopLimit(150);
        // solve() must have run first; otherwise ends is empty and the graph holds only the start
        // board.
        solution = pf.findShortestPath(start, ends);
        return solution;
    }
}
