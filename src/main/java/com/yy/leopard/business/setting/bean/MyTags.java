package com.yy.leopard.business.setting.bean;

/**
 * A tag or interest; show marks the chosen ones.
 */
public class MyTags {

    private String tagName;
    private boolean show; // chosen by the user

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
