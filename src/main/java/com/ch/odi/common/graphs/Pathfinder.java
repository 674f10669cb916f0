package com.ch.odi.common.graphs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * All purpose path finder.
 *
 * Precondition for all methods: The initialized graph structure exists and will not change
 * while the paths are searched.
 */
public class Pathfinder {

    /**
     * Local reference to the graph structure.
     */

    Graph g;
    /**
     * How many hops between nodes should be used for traversal.
     */
    int hopLimit;

    /**
     * Starts with hop limit 0, meaning no limit.
     */
    public Pathfinder(Graph g) {
        this.g = g;
        this.hopLimit = 0;
    }

    /**
     * Look for the best path between two objects.
     *
     * If more than one path is found, it is undefined which one is taken.
     * If no direct connection can be found between the start parameter
     * and the end parameter, returns null.
     * This is a convenience method, which wraps the end into
     * a collection and calls the findShortestPath(Object, Collection)
     * method.
     *
     * Precondition: g contains the start and end node.
     *
     * @param start The starting node.
     * @param end The end node.
     * @return A stack containing the complete path or null if no path can be found.
     * @throws NoSuchNodeException If either start or end does not exist in g.
     */
    public Stack findShortestPath(Object start, Object end) {
        Collection ends = new ArrayList();
        ends.add(end);

        return findShortestPath(start, ends);
    }

    /**
     * Find the shortest path from start to any node of ends.
     *
     * Objects must be hashable, because this method relies on
     * being able to contain the object in a collection.
     *
     * Precondition: g contains the start node and all end nodes
     * of ends.
     *
     * @param start The starting node of the graph.
     * @param ends A collection of end nodes.
     * @return A stack containing the shortest path to any node or null
     *         if no path can be found. The start and end elements in
     *         the collection are included in the path. If start is one
     *         of ends, the path contains only start.
     * @throws NoSuchNodeException If start or any node of ends does not exist in g.
     */
    public Stack findShortestPath(Object start, Collection ends) {
        // All nodes are checked before the search, so a bad end node fails even if a path exists.
        if (g.contains(start) == false) {
            throw new NoSuchNodeException("start not found");
        }

        Iterator i = ends.iterator();

        while (i.hasNext()) {
            if (g.contains(i.next()) == false) {
                throw new NoSuchNodeException("end not found");
            }
        }

        return walk(start, ends);
    }

    /**
     * Sets the number of hops the traversal is limited to.
     * When searching for paths, search only hopLimit number of
     * generations and stop there.
     *
     * @param limit The number of hops to limit the traversal to or 0, if there is no limit.
     *
     */
    public void setHopLimit(int limit) {
        this.hopLimit = limit;
    }


    /**
     * Walk the path (actually this find the path matching the criteria but doesn't follow it).
     * @param start
     * @param ends
     * @return Stack containing the path.
     */
    private Stack walk(Object start, Collection ends) {

        // If start is itself an end, the path holds only start.
        if (ends.contains(start)) {
            Stack result = new Stack();
            result.push(start);

            return result;
        }

        // keeping track of the position
        int generation = 1;
        int hops = 0;
        Integer iGen = new Integer(generation);

        Hashtable visited = new Hashtable();

        HashSet pool = new HashSet();
        pool.addAll(g.getNeighbours(start));

        while (!pool.isEmpty() && (hopLimit == 0 || hops < hopLimit)) {

            Iterator i = pool.iterator();

            //look at all elements of the current pool
            while (i.hasNext()) {

                //look at node in pool
                Object node = i.next();

                // Nodes reached in an earlier generation are dropped, since a shorter path to them
                // is already recorded. Start is never marked, so it can come back into later pools
                // but does not affect the result.
                if (visited.containsKey(node)) {
                    //already visited in an earlier generation
                    // => a shorter path to it is known
                    i.remove();
                    continue;
                }

                //mark this place as visited for this generation
                visited.put(node, iGen);

                //check if this is an end node
                if (ends.contains(node)) {
                    //we're done => walk back to start
                    Stack result = walkBack(start, node, visited);
                    visited.clear();
                    pool.clear();
                    return result;
                }

            }

            // this pool is RESOLVED, go to next by
            // neighbour access of all elements in this list..

            //is used to collect the new pool..
            HashSet ext = new HashSet();

            // The pool is emptied as it grows the next one, so each generation is expanded only
            // once.
            i = pool.iterator();
            while (i.hasNext()) {
                Object node = i.next();
                i.remove();
                ext.addAll(g.getNeighbours(node));
            }

            //the collected neighbours become the next pool
            pool = ext;

            // Hops are counted only when a limit is set. Example: limit 2 searches generations 1
            // and 2 only.
            if (hopLimit > 0) {
                hops++;
            }

            //increase generation
            generation++;
            iGen = new Integer(generation);
        }

        visited.clear();
        pool.clear();
        //no path found!
        return null;
    }

    /**
     * Rebuilds the path from end back to start by stepping to any neighbour one generation lower.
     * The stack pops from start to end.
     */
    private Stack walkBack(Object start, Object end, Hashtable visited) {
        //we're at the endpoint
        Stack path = new Stack();
        int generation;
        Object node;

        node = end;
        // Example: end in generation 3 starts the loop at 2, pushes end, moves to a generation-2
        // node, then a generation-1 node. That node is pushed after the loop, followed by start.
        generation = ((Integer) visited.get(node)).intValue() - 1;

        while (generation > 0) {
            path.push(node);

            //peek at neighbours
            List nbs = this.g.getNeighbours(node);
            Iterator i = nbs.iterator();

            //looking for generation - 1
            while (i.hasNext()) {
                Object nb = i.next();

                Integer iGen = ((Integer) visited.get(nb));

                if (iGen != null) {
                    //nb has been visited

                    if (iGen.intValue() == generation) {
                        //this is the correct neighbour
                        // of generation-1
                        node = nb;
                        break;
                    }
                }

            }

            generation--;
        }

        path.push(node);
        path.push(start);

        return path;
    }

}
