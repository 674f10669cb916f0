/*
 * Checks the shared cache from Cache.getInstance: a stored object comes back by name, a second
 * store under the same name replaces the first, and an unknown or expired name yields null.
 */
package com.ch.odi.common;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Named objects come back until they expire.
 */
public class CacheTest extends TestCase {

    public void testStoreAndRetrieve() {
        Cache cache = Cache.getInstance();
        Object first = new Object();
        Object second = new Object();
        cache.store("test.one", first, Cache.TTL_1MIN);
        Assert.assertSame(first, cache.retrieve("test.one"));
        cache.store("test.one", second, Cache.TTL_1MIN);
        Assert.assertSame(second, cache.retrieve("test.one"));
        Assert.assertNull(cache.retrieve("test.unknown"));
    }

    public void testExpired() {
        Cache cache = Cache.getInstance();
        // A negative time to live makes the entry expire at once, so the test need not wait.
        cache.store("test.expired", new Object(), -1);
        Assert.assertNull(cache.retrieve("test.expired"));
    }
}
