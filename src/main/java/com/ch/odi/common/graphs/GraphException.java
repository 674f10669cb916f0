/*
 * Checked exception carrying a message; graph rule violations such as LastConnectionException
 * extend it.
 */
package com.ch.odi.common.graphs;

public class GraphException extends Exception {
    public GraphException(String msg) {
        super(msg);
    }
}
