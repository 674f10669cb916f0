/*
 * Checked graph error with a fixed message, raised when removing a link would leave a node
 * isolated.
 */
package com.ch.odi.common.graphs;

public class LastConnectionException extends GraphException {
    public LastConnectionException() {
        super("Last link to a node can not be removed. Remove node instead.");
    }
}
