/*
 * Holds a prompt window's message and its yes and no button labels, plus a showWindow int, and can
 * go through Java serialization. Every string getter returns "" instead of null, so callers can
 * bind the labels without null checks.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.io.Serializable;

public class PushTipJurisdictionWindowView implements Serializable {
    private String noButtonText;

    private int showWindow;

    private String windowText;

    private String yesButtonText;

    public String getNoButtonText() {
        return noButtonText == null ? "" : noButtonText;
    }

    public void setNoButtonText(String noButtonText) {
        this.noButtonText = noButtonText;
    }

    /**
     * showWindow is a primitive, so it reads 0 when never set. This class gives no meaning to any
     * of its values.
     */
    public int getShowWindow() {
        return showWindow;
    }

    public void setShowWindow(int showWindow) {
        this.showWindow = showWindow;
    }

    public String getWindowText() {
        return windowText == null ? "" : windowText;
    }

    public void setWindowText(String windowText) {
        this.windowText = windowText;
    }

    public String getYesButtonText() {
        return yesButtonText == null ? "" : yesButtonText;
    }

    public void setYesButtonText(String yesButtonText) {
        this.yesButtonText = yesButtonText;
    }
}
