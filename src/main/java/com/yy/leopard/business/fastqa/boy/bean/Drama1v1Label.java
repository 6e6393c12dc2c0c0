package com.yy.leopard.business.fastqa.boy.bean;

import java.io.Serializable;

/**
 * A tag the boy can pick in a 1v1 round.
 */
public class Drama1v1Label implements Serializable {

    private String id;
    private String label;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
