/*
 * An unchecked error whose type is NullPointerException, so handlers catching that type also catch
 * it.
 */
package com.renmevo.engine.core.adapter.util;

/**
 * ItemProviderRegistry登记出错时抛出
 */
public class ItemProviderException extends NullPointerException {

    public ItemProviderException(String message) {
        super(message);
    }
}
