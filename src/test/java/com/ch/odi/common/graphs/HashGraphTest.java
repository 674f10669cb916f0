/*
 * Each test builds a fresh graph by hand, so no state is shared between them. The checks are that
 * only the first node may be added without a neighbour, that a neighbour must already exist, that
 * connections work both ways, and that naming an absent node throws NoSuchNodeException.
 */
package com.ch.odi.common.graphs;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * The rules HashGraph keeps while nodes and connections come and go.
 */
public class HashGraphTest extends TestCase {

    public void testAddNode() throws GraphException {
        HashGraph g = new HashGraph();
        // The first node has nothing to connect to, so a null neighbour is accepted here.
        g.addNode("a", null);
        try {
            g.addNode("b", null);
            Assert.fail("a later node needs a neighbour");
        } catch (GraphException e) {
        }
        try {
            g.addNode("b", "x");
            Assert.fail("the neighbour must be in the graph");
        } catch (GraphException e) {
        }
        // Adding with an existing neighbour links both directions, as the two isConnected checks
        // show.
        g.addNode("b", "a");
        Assert.assertTrue(g.isConnected("a", "b"));
        Assert.assertTrue(g.isConnected("b", "a"));
        Assert.assertEquals(2, g.size());
    }

    public void testRemove() throws GraphException {
        HashGraph g = new HashGraph();
        g.addNode("a", null);
        g.addNode("b", "a");
        g.addNode("c", "b");
        try {
            // Node a's only neighbour is b, so cutting that link is refused with
            // LastConnectionException and the link stays in place.
            g.removeConnection("a", "b");
            Assert.fail("a would be left without neighbours");
        } catch (LastConnectionException e) {
        }
        Assert.assertTrue(g.isConnected("a", "b"));

        // Removing b drops its links too, even though that leaves a and c with no neighbours at
        // all.
        g.removeNode("b");
        Assert.assertFalse(g.contains("b"));
        Assert.assertTrue(g.getNeighbours("a").isEmpty());
        Assert.assertTrue(g.getNeighbours("c").isEmpty());

        g.addConnection("a", "c");
        g.removeConnection("a", "c");
        Assert.assertFalse(g.isConnected("a", "c"));
    }

    public void testUnknownNode() throws GraphException {
        HashGraph g = new HashGraph();
        // Each call below names x, which was never added.
        g.addNode("a", null);
        try {
            g.getNeighbours("x");
            Assert.fail();
        } catch (NoSuchNodeException e) {
        }
        try {
            g.addConnection("a", "x");
            Assert.fail();
        } catch (NoSuchNodeException e) {
        }
        try {
            g.removeNode("x");
            Assert.fail();
        } catch (NoSuchNodeException e) {
        }
    }
}
