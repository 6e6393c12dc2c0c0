/*
 * Collects the platform details, session token, avatar address and sid a web page asks for into
 * one bean. A field-based JSON serializer writes it out with these field names as the keys.
 */
package com.yy.leopard.business.webview;

import com.yy.leopard.http.model.base.PlatformInfo;

/**
 * What a web page asks the app for (AndroidToJS.getH5NessInfo), sent as JSON.
 */
public class H5NeedInfo {

    /**
     * A nested object, so in the JSON it appears as an object of its own rather than as flat keys.
     */
    private PlatformInfo platformInfo;
    private String token;
    private String userIcon;
    private String sid;

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public void setPlatformInfo(PlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
