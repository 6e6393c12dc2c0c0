/*
 * Carries the content, display length, queue policy and analytics data of one header banner.
 * HeaderBannerManager reads msgType, fromUid, duration, needReplace, showEvent and showParams from
 * it. Equality and hashing use msgType alone, so list lookups such as indexOf treat any two
 * banners of the same type as the same banner.
 */
package com.yy.leopard.socketio.utils;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.Map;

public class HeaderBean {

    private String msgType;//消息标识
    private String icon;//图标
    private boolean showIcon;//是否显示icon
    private SpannableStringBuilder contentSpannable;//内容
    private String contentPic;//内容图片
    private String btnText;//按钮名字
    private String fromUid;//消息来自哪个用户
    private int needReplace;//是否需要排队后来居上 1排队后来居上 0排队依次展示

    /**
     * HeaderBannerManager uses this as the countdown start. A duration of 0 gives one tick showing
     * 0, and the banner is dismissed on the next tick.
     */
    private int duration;//持续时间，单位秒

    private String showEvent;    //展现事件上报
    private String clickEvent;  //点击事件上报

    private Map<String, String> showParams;  //展示对应的参数
    private Map<String, String> clickParams; //点击对应的参数

    private Intent intent;

    public String getMsgType() {
        // String getters return an empty string instead of null, except getFromUid, so callers can
        // test with isEmpty without a null check.
        return msgType == null ? "" : msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public String getContentPic() {
        return  contentPic == null ? "" : contentPic;
    }

    public void setContentPic(String contentPic) {
        this.contentPic = contentPic;
    }

    public String getBtnText() {
        return btnText == null ? "" : btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getNeedReplace() {
        return needReplace;
    }

    public void setNeedReplace(int needReplace) {
        this.needReplace = needReplace;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public String getShowEvent() {
        return showEvent == null ? "" : showEvent;
    }

    public void setShowEvent(String showEvent) {
        this.showEvent = showEvent;
    }

    public String getClickEvent() {
        return clickEvent == null ? "" : clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    /**
     * Stays null until addShowParam is first called, which creates the map lazily. A repeated key
     * overwrites the earlier value.
     */
    public Map<String, String> getShowParams() {
        return showParams;
    }

    public Map<String, String> getClickParams() {
        return clickParams;
    }


    public void addShowParam(String key, String value){
        if(showParams==null){
            showParams = new HashMap<>();
        }

        showParams.put(key, value);
    }

    public void addClickParam(String key, String value){
        if(clickParams==null){
            clickParams = new HashMap<>();
        }

        clickParams.put(key, value);
    }

    @Override
    public int hashCode() {
        // msgType must be set before a bean is hashed or compared, because the raw field is read
        // here rather than getMsgType's empty-string fallback. Hashing on msgType alone keeps
        // hashCode consistent with equals.
        return this.msgType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof HeaderBean) {
            HeaderBean peer = (HeaderBean) obj;
            return this.msgType.equals(peer.msgType);
        }
        // Null or any non-HeaderBean argument falls back to Object.equals, which returns false for
        // them.
        return super.equals(obj);
    }
}
