package com.ch.odi.common.graphs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Graph backed by a Hashtable from each node to its collection of neighbours. Every connection is
 * stored in both nodes' collections.
 */
public class HashGraph implements Graph  {
    private Hashtable nodes;

    public HashGraph() {
        nodes = new Hashtable();
    }

    /**
     * Factor a new collection for neighbours
     * @return Collection
     */
    private Collection factorList() {
        /*
           This could be anything, for example a java.util.Set
           or a java.util.ArrayList or whatever, as long as it
           implements the interface java.util.Collection.
        */
        return new HashSet();
    }


    /**
     * @throws GraphException if graph is not empty and neighbour is not
     *         in graph or just null.
     * @see com.ch.odi.common.graphs.Graph#addNode(Object, Object)
     */
    public synchronized void addNode(Object node, Object neighbour)
            throws GraphException {

        // Only the very first node may come without a neighbour; every later node must attach to
        // an existing one, keeping the graph connected.
        boolean empty = isEmpty();

        if (empty);
        else {
            if (neighbour == null) {
                throw new GraphException("neighbour must not be null");
            } else if (!contains(neighbour)) {
                throw new GraphException("neighbour is not in the graph");
            }
        }

        // An existing node keeps its neighbours; only the new connection is added.
        Collection neighbours = (Collection) nodes.get(node);

        if (neighbours == null) {
            neighbours = factorList();
            nodes.put(node, neighbours);
        }

        if (!empty) {
            addConnection(node, neighbour);
        }
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#removeNode(Object)
     */
    public synchronized void removeNode(Object node) {
        Collection e = (Collection) nodes.get(node);

        if (e == null) {
            throw new NoSuchNodeException();
        }

        /*
        Remove node from neighbour's list:
        Just peek at all the neighbours and
        remove node from their connections as well.
        */
        Iterator i = e.iterator();
        // Connections are symmetric, so each neighbour's collection is looked up and the node is
        // taken out of it.
        while (i.hasNext()) {
            Object neighbour = i.next();
            Collection connections = (Collection) nodes.get(neighbour);
            connections.remove(node);
        }

        nodes.remove(node);
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#contains(Object)
     */
    public boolean contains(Object n) {
        return nodes.containsKey(n);
    }


    /**
     * @return True if node list is empty otherwise false.
     */
    public boolean isEmpty() {
        return nodes.isEmpty();
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#addConnection(Object, Object)
     */
    public synchronized void addConnection(Object node1, Object node2) {
        // Both ends are checked before either collection changes, so a failure leaves the graph
        // unchanged.
        Collection neighbours1 = (Collection) nodes.get(node1);
        Collection neighbours2 = (Collection) nodes.get(node2);

        if (neighbours1 == null) {
            throw new NoSuchNodeException("node1 does not exist");
        }

        if (neighbours2 == null) {
            throw new NoSuchNodeException("node2 does not exist");
        }

        neighbours1.add(node2);
        neighbours2.add(node1);
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#removeConnection(Object, Object)
     */
    public synchronized void removeConnection(Object node1, Object node2)
            throws LastConnectionException {
        Collection neighbours1 = (Collection) nodes.get(node1);
        Collection neighbours2 = (Collection) nodes.get(node2);

        if (neighbours1 == null) {
            throw new NoSuchNodeException("node1 does not exist");
        }

        if (neighbours2 == null) {
            throw new NoSuchNodeException("node2 does not exist");
        }

        // Removing a connection that does not exist does nothing.
        if ((neighbours1.contains(node2) == false) ||
                (neighbours2.contains(node1) == false)) {
            return;
        }

        // With two or fewer nodes, the last connection may be removed. Above that, no node may be
        // left without neighbours.
        if (size() > 2) {
            if ((neighbours1.size() == 1) || (neighbours2.size() == 1)) {
                //disallow last connection to isolate nodes
                throw new LastConnectionException();
            }
        }

        neighbours1.remove(node2);
        neighbours2.remove(node1);
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#getNeighbours(Object)
     */
    public List getNeighbours(Object node) {
        Collection neighbours = (Collection) nodes.get(node);

        if (neighbours == null) {
            throw new NoSuchNodeException();
        }

        // A copy is returned, so callers may change it without touching the graph.
        return new ArrayList(neighbours);
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#getNodes()
     */
    public Set getNodes() {
        // This is the live key set, so it changes with the graph.
        return nodes.keySet();
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#isConnected(Object, Object)
     */
    public boolean isConnected(Object node1, Object node2) {
        Collection neighbours1 = (Collection) nodes.get(node1);
        Collection neighbours2 = (Collection) nodes.get(node2);

        if (neighbours1 == null) {
            throw new NoSuchNodeException("node1 does not exist");
        }

        if (neighbours2 == null) {
            throw new NoSuchNodeException("node2 does not exist");
        }

        if ((neighbours1.contains(node2) == true) &&
                (neighbours2.contains(node1) == true)) {
            return true;
        }

        return false;
    }


    /**
     * @see com.ch.odi.common.graphs.Graph#size()
     */
    public int size() {
        return nodes.size();
    }

}
