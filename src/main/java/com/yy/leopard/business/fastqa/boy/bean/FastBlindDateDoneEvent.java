package com.yy.leopard.business.fastqa.boy.bean;

/**
 * Posted when a 1v1 blind date with the user uid has ended, so that user's space reloads.
 */
public class FastBlindDateDoneEvent {

    public String uid;

    public FastBlindDateDoneEvent(String uid) {
        this.uid = uid;
    }
}
