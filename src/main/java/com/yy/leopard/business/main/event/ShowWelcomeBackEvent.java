/*
 * Carries the welcome-back texts from the arrival answer to whoever handles the event; the
 * no-argument constructor leaves welcomeVip null until setWelcomeVip is called, so a handler
 * should check for null before reading it.
 */
package com.yy.leopard.business.main.event;

import com.yy.leopard.business.main.response.ArrivalResponse;

/**
 * Asks MainActivity to show the welcome-back dialog with the text /system/arrival returned.
 */
public class ShowWelcomeBackEvent {
    private ArrivalResponse.WelcomeVipBean welcomeVip;

    public ShowWelcomeBackEvent() {
    }

    public ShowWelcomeBackEvent(ArrivalResponse.WelcomeVipBean welcomeVip) {
        this.welcomeVip = welcomeVip;
    }

    public ArrivalResponse.WelcomeVipBean getWelcomeVip() {
        return welcomeVip;
    }

    public void setWelcomeVip(ArrivalResponse.WelcomeVipBean welcomeVip) {
        this.welcomeVip = welcomeVip;
    }
}
