/*
 * Base class for a tree node that holds a list of children and an expanded flag; getLevel is left
 * to subclasses. The child list starts null and is created by the first addItem, or by insertItem
 * when it falls back to addItem. setSubItems replaces the list outright, so every query first
 * checks for null and then answers null, -1 or false instead of failing.
 */
package com.renmevo.engine.core.adapter.entity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public abstract class AbstractExpandableItem<T> implements ExpandableItem<T> {
    protected List<T> subItems;
    protected boolean expanded = false;

    public T getItemAt(int index) {
        if (hasItems() && index < subItems.size()) {
            return subItems.get(index);
        } else {
            return null;
        }
    }

    public void addItem(T item) {
        if (subItems == null) {
            subItems = new ArrayList();
        }

        subItems.add(item);
    }

    public void insertItem(int position, T item) {
        // Any position outside the current range, including one equal to the size, appends at the
        // end instead of throwing; for example, position 3 on a 3-item list goes through addItem.
        if (subItems == null || position < 0 || position >= subItems.size()) {
            addItem(item);
            return;
        }
        subItems.add(position, item);
    }

    public boolean removeItemAt(int index) {
        if (subItems != null && index >= 0 && index < subItems.size()) {
            subItems.remove(index);
            return true;
        }
        return false;
    }

    public int indexOfItem(T item) {
        return subItems != null ? subItems.indexOf(item) : -1;
    }

    public void setSubItems(List<T> subItems) {
        this.subItems = subItems;
    }

    public boolean hasItems() {
        return subItems != null && subItems.size() > 0;
    }

    public boolean containsItem(T item) {
        return subItems != null && subItems.contains(item);
    }

    public boolean removeItem(T item) {
        return subItems != null && subItems.remove(item);
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
