package com.dalmerel.common.util;

import java.util.Collection;

/**
 * Null-safe checks on collections, the counterpart of MapUtils.
 */
public class CollectionUtils {

    /**
     * @return true when the collection is null or holds nothing
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
