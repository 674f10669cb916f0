package com.ch.odi.common.graphs;

import java.util.List;
import java.util.Set;

/**
 * Undirected graph of arbitrary node objects, kept connected as nodes are added.
 */
public interface Graph {
    /**
     * Add node to the graph.
     *
     * If the node already exists, it's neighbour will be added
     * to it's neighbour list.
     *
     * If the graph is empty, node neighbour can be null. In this case,
     * no neighbours are assigned to node.
     * If the graph is not empty, the neighbour must not be null and
     * must be in the graph already.
     *
     * @param node New node
     * @param neighbour neighbour of node.
     *
     */
    public void addNode(Object node, Object neighbour)
            throws GraphException;


    /**
     * Remove the node.
     *
     * This method guarantees that the neighbours of the node will
     * no more contain the node.
     *
     * @param node node to be removed from the graph.
     *
     * @throws NoSuchNodeException If there is no such node.
     */
    public void removeNode(Object node);


    /**
     * Does the graph contain this node?
     *
     * @param node Node to check
     *
     * @return True if the node exists otherwise false.
     */
    public boolean contains(Object node);


    /**
     * Create a new connection between two nodes.
     *
     * If either node does not exist a NoSuchNodeException
     * will be thrown. Adding a connections which
     * already exists is ignored.
     *
     * @param node1 node to connect with node2.
     * @param node2 node to connect with node1.
     *
     * @throws NoSuchNodeException If node does not exist.
     */
    public void addConnection(Object node1, Object node2);


    /**
     * Remove a connection between to nodes if possible.
     *
     * If either node does not exist a NoSuchNodeException
     * will be thrown.
     * If either node would be left with no more connections
     * a LastConnectionException will be thrown.
     *
     * @param node1 node to disconnect with node2.
     * @param node2 node to disconnect with node1.
     *
     * @throws LastConnectionException If a node would be completely disconnected.
     * @throws NoSuchNodeException If either node does not exist.
     */
    public void removeConnection(Object node1, Object node2)
            throws LastConnectionException;


    /**
     * Retrieve a list containing all the neighbours of a node.
     *
     * @param node The node to retrieve the neighbours for.
     *
     * @return List containing all the neighbours of node.
     *
     * @throws NoSuchNodeException If node does not exist.
     */
    public List getNeighbours(Object node);


    /**
     * Get a set of all the nodes in the graph.
     *
     * @return Set of nodes in the graph.
     */
    public Set getNodes();


    /**
     * Are node1 and node2 connected together?
     *
     * @param node1 first node
     * @param node2 second node
     *
     * @return True if directly connected otherwise false.
     *
     * @throws NoSuchNodeException If either node does not exist.
     */
    public boolean isConnected(Object node1, Object node2);


    /**
     * @return The number of nodes in the graph.
     */
    public int size();
}
