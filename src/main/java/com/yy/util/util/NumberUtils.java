package com.yy.util.util;

import java.util.Set;

/**
 * Comparisons of selections of numbers (indexes of chosen tags).
 */
public class NumberUtils {

    /**
     * True when both sets hold the same elements, whatever their order or set type; two nulls are
     * equal, one null is not.
     */
    public static boolean isSetEqual(Set<?> set1, Set<?> set2) {
        if (set1 == null || set2 == null) {
            return set1 == set2;
        }
        return set1.size() == set2.size() && set1.containsAll(set2);
    }
}
