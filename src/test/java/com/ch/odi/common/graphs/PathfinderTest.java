/*
 * setUp builds a fresh graph before each test, with two routes from s to e: three hops through a
 * and b, and four through c, d and f. The tests read the returned path as a stack with the start
 * on top, check that a hop limit can hide the only route, and expect NoSuchNodeException for
 * unknown endpoints.
 */
package com.ch.odi.common.graphs;

import java.util.Arrays;
import java.util.Stack;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Shortest paths on a small graph: s-a-b-e, and a longer detour s-c-d-f-e.
 */
public class PathfinderTest extends TestCase {
    HashGraph g;

    protected void setUp() throws GraphException {
        g = new HashGraph();
        g.addNode("s", null);
        g.addNode("a", "s");
        g.addNode("b", "a");
        g.addNode("e", "b");
        g.addNode("c", "s");
        g.addNode("d", "c");
        g.addNode("f", "d");
        // addNode gives each node one neighbour, so this extra link from f to e is what creates
        // the second, longer route.
        g.addConnection("f", "e");
    }

    public void testShortestPath() {
        Stack path = new Pathfinder(g).findShortestPath("s", "e");
        // The start pops first, so the stack holds the path in walking order from the top.
        Assert.assertEquals("s", path.pop());
        Assert.assertEquals("a", path.pop());
        Assert.assertEquals("b", path.pop());
        Assert.assertEquals("e", path.pop());
        Assert.assertTrue(path.isEmpty());

        // When the start is itself among the targets, the path is just that one node.
        path = new Pathfinder(g).findShortestPath("s", Arrays.asList(new Object[] { "e", "s" }));
        Assert.assertEquals(1, path.size());
        Assert.assertEquals("s", path.pop());
    }

    public void testNoPath() {
        Pathfinder pf = new Pathfinder(g);
        // The shortest route takes three hops, so a limit of two finds nothing and a limit of
        // three finds it.
        pf.setHopLimit(2);
        Assert.assertNull(pf.findShortestPath("s", "e"));
        pf.setHopLimit(3);
        Assert.assertNotNull(pf.findShortestPath("s", "e"));

        // Removing a and d cuts both routes, so no path exists and null comes back.
        g.removeNode("a");
        g.removeNode("d");
        Assert.assertNull(new Pathfinder(g).findShortestPath("s", "e"));
    }

    public void testUnknownNode() {
        Pathfinder pf = new Pathfinder(g);
        try {
            pf.findShortestPath("x", "e");
            Assert.fail();
        } catch (NoSuchNodeException e) {
        }
        try {
            pf.findShortestPath("s", "x");
            Assert.fail();
        } catch (NoSuchNodeException e) {
        }
    }
}
