/*
 * Mutable holder for an integer min and max; nothing keeps min at or below max.
 */
package com.renmevo.engine.core.model;

public class Range {

    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
