/*
 * Keeps named objects in one shared table, each tagged with an expiry date computed when it is
 * stored. Entries are removed lazily: retrieve discards an expired entry when it is asked for, and
 * nothing else clears the table. Callers reach the table through getInstance.
 */
package com.ch.odi.common;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public class Cache {
    public final static int TTL_5SEC = 5;
    public final static int TTL_1MIN = 60;
    public final static int TTL_5MIN = 5 * 60;
    public final static int TTL_1HOUR = 60 * 60;
    public final static int TTL_1DAY = 60 * 60 * 24;
    public final static int TTL_1WEEK = 60 * 60 * 24  * 7;

    private static Cache instance;

    private Hashtable cache = new Hashtable();

    private Cache() {
    }

    /**
     * The lazy creation is synchronized, so all callers share one instance.
     */
    public static synchronized Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }

        return instance;
    }

    /**
     * Storing under an existing name replaces the old entry and its expiry; for example, TTL_5MIN
     * sets the expiry 300 seconds ahead.
     */
    public void store(String name, Object obj, int secondsToLive) {
        Date expires = getFutureDate(secondsToLive);
        CachedObject co = new CachedObject(obj, expires);
        cache.put(name, co);
    }

    public Object retrieve(String name) {
        Object o = null;

        CachedObject co = (CachedObject) cache.get(name);
        if (co != null) {
            // before is strict, so an entry expiring exactly now is still returned; a null result
            // means missing, expired or a stored null.
            if (co.expires.before(new Date())) {
                cache.remove(name);
                co = null;
            } else {
                o = co.obj;
            }
        }

        return o;
    }

    Date getFutureDate(int secondsFromNow) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.add(Calendar.SECOND, secondsFromNow);
        return cal.getTime();
    }

    private class CachedObject {
        Object obj;
        Date   expires;

        public CachedObject(Object obj, Date expires) {
            this.obj = obj;
            this.expires = expires;
        }
    }
}
