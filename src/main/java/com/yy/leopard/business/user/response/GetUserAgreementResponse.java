/*
 * Carries the agreement and permission page URLs plus two display flags returned in one response.
 * Every string getter turns a missing value into an empty string, so callers get a non-null
 * result. The setters store whatever they are given, null included.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

public class GetUserAgreementResponse extends BaseResponse {

    private int isShowPrivatePermission; //隐私权限说明是否显示，1显示，0不显示
    private String settingPrivateUrl; // 设置页面-隐私政策
    private String settingRegUrl; // 设置页面-服务协议
    private String privateUrl;
    private String regUrl;
    private String cameraUrl;
    private String locationUrl;
    private String microphoneUrl;
    private String storageUrl;
    /**
     * As with isShowPrivatePermission, an unset value reads as 0, which the field comment gives as
     * not shown.
     */
    private int showPopup; //1显示,0不显示

    public int getShowPopup() {
        return showPopup;
    }

    public void setShowPopup(int showPopup) {
        this.showPopup = showPopup;
    }

    public String getSettingPrivateUrl() {
        // The mapping happens on each read and leaves the field itself null, so setting null and
        // then reading returns "" rather than null.
        return settingPrivateUrl == null ? "" : settingPrivateUrl;
    }

    /**
     * Accepts null without change; the getter above is what hides it.
     */
    public void setSettingPrivateUrl(String settingPrivateUrl) {
        this.settingPrivateUrl = settingPrivateUrl;
    }

    public String getSettingRegUrl() {
        return settingRegUrl == null ? "" : settingRegUrl;
    }

    public void setSettingRegUrl(String settingRegUrl) {
        this.settingRegUrl = settingRegUrl;
    }

    public String getPrivateUrl() {
        return privateUrl == null ? "" : privateUrl;
    }

    public void setPrivateUrl(String privateUrl) {
        this.privateUrl = privateUrl;
    }

    public String getRegUrl() {
        return regUrl == null ? "" : regUrl;
    }

    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    public String getCameraUrl() {
        return cameraUrl == null ? "" : cameraUrl;
    }

    public void setCameraUrl(String cameraUrl) {
        this.cameraUrl = cameraUrl;
    }

    public String getLocationUrl() {
        return locationUrl == null ? "" : locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public String getMicrophoneUrl() {
        return microphoneUrl == null ? "" : microphoneUrl;
    }

    public void setMicrophoneUrl(String microphoneUrl) {
        this.microphoneUrl = microphoneUrl;
    }

    public String getStorageUrl() {
        return storageUrl == null ? "" : storageUrl;
    }

    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

    /**
     * Returns 0 when nothing was set, which the field comment treats as not shown.
     */
    public int getIsShowPrivatePermission() {
        return isShowPrivatePermission;
    }

    public void setIsShowPrivatePermission(int isShowPrivatePermission) {
        this.isShowPrivatePermission = isShowPrivatePermission;
    }

}
