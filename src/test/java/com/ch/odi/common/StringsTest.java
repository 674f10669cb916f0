/*
 * Checks two string helpers and one table helper against fixed inputs and expected outputs; each
 * test builds its own data and shares no state.
 */
package com.ch.odi.common;

import java.util.Arrays;
import java.util.Hashtable;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Strings.cleanString and replace, and Hashes.multiKeyPut.
 */
public class StringsTest extends TestCase {

    public void testCleanString() {
        Assert.assertEquals("", Strings.cleanString(null, 10));
        // Surrounding spaces are dropped and the single quote is doubled, so "  it's " comes back
        // as it''s.
        Assert.assertEquals("it''s", Strings.cleanString("  it's ", 10));
        Assert.assertEquals("abcd", Strings.cleanString("abcd", 4));
        Assert.assertEquals("abcd", Strings.cleanString("abcde", 4));
        // The length cap applies after quotes are doubled: it's grows to it''s, five characters,
        // and is cut to its first four, it''.
        Assert.assertEquals("it''", Strings.cleanString("it's", 4));
    }

    public void testReplace() {
        Assert.assertEquals("a+b+c", Strings.replace("a-b-c", "-", "+"));
        // Adjacent matches are each replaced, not merged into one.
        Assert.assertEquals("ab++", Strings.replace("ab--", "-", "+"));
        Assert.assertEquals("abc", Strings.replace("abc", "-", "+"));
    }

    public void testMultiKeyPut() {
        Hashtable ht = new Hashtable();
        Object value = new Object();
        // Every key in the list ends up mapped to the very same value object.
        Hashes.multiKeyPut(ht, Arrays.asList(new Object[] { "x", "y", "z" }), value);
        Assert.assertEquals(3, ht.size());
        Assert.assertSame(value, ht.get("x"));
        Assert.assertSame(value, ht.get("y"));
        Assert.assertSame(value, ht.get("z"));
    }
}
