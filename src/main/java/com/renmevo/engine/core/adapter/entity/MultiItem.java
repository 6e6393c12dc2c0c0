/*
 * Contract for data items that report their own view type code.
 */
package com.renmevo.engine.core.adapter.entity;

public interface MultiItem {

    int getItemType();
}
