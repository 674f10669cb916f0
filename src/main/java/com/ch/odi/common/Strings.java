package com.ch.odi.common;

/**
 * String helpers for building quoted text values.
 */
public class Strings {
    /**
     * Clean the string
     * @param   s      The string.
     * @param   maxlen The maximum allowed length.
     * @return  The trimmed string with single quotes doubled, cut to
     *          maxlen characters if it is longer than maxlen.
     */
    public static String cleanString(
            String s, int maxlen) {
        String r;

        if (s == null) {
            return "";
        }

        // Trimming happens before quotes are doubled, so a quote at the edge is kept.
        r = s.trim().length() > 0 ? s.trim() : "";

        // Doubling quotes can push the length over maxlen even when the input fit.
        r = replace(r, "'", "''");

        // The cut keeps maxlen characters. Example: "abcdef" with maxlen 4 gives "abcd". It can
        // split a doubled quote pair.
        if (r.length() > maxlen) {
            r = r.substring(0, maxlen);
        }

        return r;

    }


    /**
     * Replaces every non-overlapping occurrence of s in in with r, scanning left to right.
     */
    public static String replace(
            String in, String s, String r) {

        StringBuffer o = new StringBuffer(
                in.length());

        int pos2 = 0;
        int pos = 0;
        int lens = s.length();
        int len = in.length();

        while (true) {
            pos2 = in.indexOf(s, pos);
            if (pos2 == -1) {
                o.append(in.substring(
                        pos, len));
                return o.toString();
            }

            o.append(in.substring(
                    pos, pos2));
            o.append(r);
            pos = pos2 + lens;

            // When the match ends the input, the loop stops here without appending an empty tail.
            if (! (pos < len)) {
                break;
            }
        }

        return o.toString();
    }
}
