/*
 * Holds one member-benefit row: an image address and its description text, read and written
 * through plain getters and setters.
 */
package com.yy.leopard.business.setting.bean;

/**
 * A member benefit: its icon and text.
 */
public class ImageManageEntityList {

    private String ytIamageUrl;
    private String describe;

    public String getYtIamageUrl() {
        return ytIamageUrl;
    }

    public void setYtIamageUrl(String ytIamageUrl) {
        this.ytIamageUrl = ytIamageUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

}
