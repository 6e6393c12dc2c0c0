/*
 * Carries a question id; getQueId returns "" instead of null.
 */
package com.yy.leopard.business.fastqa.girl.event;

public class CompleteQAEvent {

    private String queId;

    public CompleteQAEvent(String queId) {
        this.queId = queId;
    }

    public String getQueId() {
        return queId == null ? "" : queId;
    }

}
