/*
 * Unchecked error for a missing node, so lookups need no throws clause; the message is optional.
 */
package com.ch.odi.common.graphs;

public class NoSuchNodeException extends RuntimeException {
    public NoSuchNodeException() {
        super("Node does not exist");
    }
    public NoSuchNodeException(String msg) {
        super(msg);
    }
}
