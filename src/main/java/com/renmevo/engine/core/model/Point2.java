/*
 * Mutable integer x/y pair with plain accessors; both coordinates start at zero.
 */
package com.renmevo.engine.core.model;

public class Point2 {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
