/*
 * Carries a point value fixed at construction plus an optional additional string that reads back
 * as empty when unset or null.
 */
package com.yy.leopard.event;

public class ReceiveGiftEvent {

    /**
     * Sentinel point value; nothing in this class compares point against it.
     */
    public static final int INVALID_POINT = -1000;
    private int point;
    private String additional;

    public ReceiveGiftEvent(int point) {
        this.point = point;
    }

    public String getAdditional() {
        return additional == null ? "" : additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
