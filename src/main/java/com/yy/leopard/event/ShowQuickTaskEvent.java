/*
 * Carries one boolean flag set at construction, read with isShow and replaceable with setShow.
 */
package com.yy.leopard.event;

public class ShowQuickTaskEvent {
    private boolean show;

    public ShowQuickTaskEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
