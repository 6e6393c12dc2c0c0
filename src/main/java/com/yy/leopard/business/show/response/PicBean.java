package com.yy.leopard.business.show.response;

/**
 * A picture of an activity or topic banner.
 */
public class PicBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
