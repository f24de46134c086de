/*
 * Looks up string keys ignoring case: each method scans linearly and stops at the first key equal
 * to the name ignoring case. Null inputs give false, null or an empty string.
 */
package com.caldanor.edp.bff.spi.utils;

import java.util.Map;
import java.util.Set;

public class VoMapIgnoreKeysUtil {
    public static boolean containsIgnoreKey(Set<String> keys, String propertyName) {
        if (keys == null || propertyName == null) {
            return false;
        }


        // With keys "Name" and "NAME" both present, whichever the set yields first wins.
        for (String key : keys) {
            if (propertyName.equalsIgnoreCase(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null result means either no match or a key mapped to null; the two can't be told apart.
     */
    public static <T> T getValueByIgnoreKey(Map<String, T> keys, String propertyName) {
        if (keys == null || propertyName == null) {
            return null;
        }

        for (Map.Entry<String, T> entry : keys.entrySet()) {
            if (propertyName.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns the stored key's own spelling, e.g. "code" against key "Code" gives "Code"; no match
     * gives an empty string, not null.
     */
    public static String getRelKey(Set<String> keys, String propertyName) {
        if (keys == null || propertyName == null) {
            return "";
        }


        for (String key : keys) {
            if (propertyName.equalsIgnoreCase(key)) {
                return key;
            }
        }

        return "";
    }
}
