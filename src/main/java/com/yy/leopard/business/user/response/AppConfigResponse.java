/*
 * Holds the app configuration values returned in one response on top of what BaseResponse carries:
 * integer switches and marks, two lists of string ids, and three strings. Values arrive through
 * the setters or, for unInterceptFid, by direct field access. Both list getters turn a missing
 * list into an empty one, while the string getters can return null.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AppConfigResponse extends BaseResponse {


    /**
     * Unlike the other fields this one is public, so code that reads it directly can still see
     * null; only getUnInterceptFid substitutes an empty list.
     */
    public List<String> unInterceptFid;
    private int getuiAndroidTCSwitcher; // 走透传
    private int isManNeedPhoneMark; // 男用户是否需要拦截
    private int isWomanNeedPhoneMark; // 女用户是否需要拦截
    private int inputingMsgFemaleSwitch;//女正在输入开关开发1：开启；0：关闭(默认)
    private int inputingMsgMaleSwitch;//男正在输入开关开发1：开启；0：关闭(默认)
    private int openNoticeTipAfterQuitTimes; // 关掉消息提醒后开启次数
    private List<String> officialId; //我的-在线用户，统计过滤官方号
    private int manPhoneIntercepter;
    /**
     * Starts at 1 while every other int here starts at 0, so a response that never sets it reports
     * this switch as 1.
     */
    private int videoCompressSwitch = 1;
    private String diamondUrl;  // 钻石说明页的url
    private String customerServicePhone; //客服电话
    private String memberUrl;
    public int getGetuiAndroidTCSwitcher() { return getuiAndroidTCSwitcher; }

    public void setGetuiAndroidTCSwitcher(int getuiAndroidTCSwitcher) {
        this.getuiAndroidTCSwitcher = getuiAndroidTCSwitcher;
    }

    public int getOpenNoticeTipAfterQuitTimes() {
        return openNoticeTipAfterQuitTimes;
    }

    public void setOpenNoticeTipAfterQuitTimes(int openNoticeTipAfterQuitTimes) {
        this.openNoticeTipAfterQuitTimes = openNoticeTipAfterQuitTimes;
    }
    /**
     * Returns a fresh empty list when none was set. That list is not stored, so items added to it
     * are lost and the next call returns another new list.
     */
    public List<String> getUnInterceptFid() {
        if (unInterceptFid == null) {
            return new ArrayList<>();
        }
        return unInterceptFid;
    }

    /**
     * Keeps the given list itself, null included, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setUnInterceptFid(List<String> unInterceptFid) {
        this.unInterceptFid = unInterceptFid;
    }

    public int getInputingMsgMaleSwitch() {
        return inputingMsgMaleSwitch;
    }

    public void setInputingMsgMaleSwitch(int inputingMsgMaleSwitch) {
        this.inputingMsgMaleSwitch = inputingMsgMaleSwitch;
    }

    public int getInputingMsgFemaleSwitch() {
        return inputingMsgFemaleSwitch;
    }

    public void setInputingMsgFemaleSwitch(int inputingMsgFemaleSwitch) {
        this.inputingMsgFemaleSwitch = inputingMsgFemaleSwitch;
    }

    /**
     * Same null handling as getUnInterceptFid: the empty list returned is not kept on the object.
     */
    public List<String> getOfficialId() {
        if (officialId == null) {
            return new ArrayList<>();
        }
        return officialId;
    }

    public void setOfficialId(List<String> officialId) {
        this.officialId = officialId;
    }

    public int getManPhoneIntercepter() {
        return manPhoneIntercepter;
    }

    public void setManPhoneIntercepter(int manPhoneIntercepter) {
        this.manPhoneIntercepter = manPhoneIntercepter;
    }

    /**
     * Unlike the lists, the three string getters pass null through, so callers must check before
     * use.
     */
    public String getDiamondUrl() {
        return diamondUrl;
    }

    public void setDiamondUrl(String diamondUrl) {
        this.diamondUrl = diamondUrl;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public int getIsManNeedPhoneMark() {
        return isManNeedPhoneMark;
    }

    public void setIsManNeedPhoneMark(int isManNeedPhoneMark) {
        this.isManNeedPhoneMark = isManNeedPhoneMark;
    }

    public int getIsWomanNeedPhoneMark() {
        return isWomanNeedPhoneMark;
    }

    public void setIsWomanNeedPhoneMark(int isWomanNeedPhoneMark) {
        this.isWomanNeedPhoneMark = isWomanNeedPhoneMark;
    }

    public int getVideoCompressSwitch() {
        return videoCompressSwitch;
    }

    public void setVideoCompressSwitch(int videoCompressSwitch) {
        this.videoCompressSwitch = videoCompressSwitch;
    }
}
