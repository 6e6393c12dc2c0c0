/*
 * Carries a public, mutable int type; the constructor does not restrict it to the two constants.
 */
package com.yy.leopard.event;

public class RedDotEvent {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public int type;

    public RedDotEvent(int type) {
        this.type = type;
    }
}
