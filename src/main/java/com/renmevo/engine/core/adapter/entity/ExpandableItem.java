/*
 * Contract for a tree node that has a depth level, child items and an expanded state.
 */
package com.renmevo.engine.core.adapter.entity;

import java.util.List;

public interface ExpandableItem<T> {
    // 目录深度
    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
