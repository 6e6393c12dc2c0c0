package com.yy.leopard.business.fastqa.girl.bean;

import java.io.Serializable;

/**
 * A question id with its answer type, as handed to the answer screen in a batch.
 */
public class QueIdBean implements Serializable {

    private String queId;
    private int queType;

    public String getQueId() {
        return queId == null ? "" : queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public int getQueType() {
        return queType;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }
}
