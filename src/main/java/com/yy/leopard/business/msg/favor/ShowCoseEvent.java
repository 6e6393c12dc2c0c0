package com.yy.leopard.business.msg.favor;

/**
 * Asks the home tab to show one of its pages (TabMainFragment.TAB_COSE or TAB_LIKE_YOU).
 */
public class ShowCoseEvent {
    private int tab;

    public ShowCoseEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
