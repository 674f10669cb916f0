package com.ch.odi.common;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Helpers for filling a Hashtable.
 */
public class Hashes {
    /**
     * Put for many key values which have the same value object.
     * @param ht Hash table to change
     * @param keys Collection of Keys
     * @param value Value object.
     */
    public static void multiKeyPut(Hashtable ht, Collection keys, Object value) {
        // Every key maps to the same value object, not to copies. A null key or value makes
        // Hashtable.put throw part way, leaving earlier keys already stored.
        Iterator i = keys.iterator();

        while (i.hasNext()) {
            ht.put(i.next(), value);
        }
    }
}
