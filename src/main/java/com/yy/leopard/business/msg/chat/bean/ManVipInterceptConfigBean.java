/*
 * Carries intercept-card settings and the user's registration time, and decides from them whether
 * the card shows. showVipIntercept combines the on/off switch with isNoRegisterDay, which compares
 * the formatted registration time against the formatted current time.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.util.util.DateTimeUtils;

public class ManVipInterceptConfigBean extends BaseResponse {
    private long registerTime;
    /**
     * This field starts non-null, so the getter's "" fallback applies only after
     * setOne2OneGameTitle(null).
     */
    private String one2OneGameTitle = "私密真心话";
    /**
     * 蓝钻拦截卡片开关 0:关 1:开
     */
    private int interceptSwitch = 0;
    /**
     * The values 5 and 3 are what a new instance holds until a setter replaces them.
     */
    private int delayInterceptTime = 5;
    private int interceptCount = 3;

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getOne2OneGameTitle() {
        return one2OneGameTitle == null ? "" : one2OneGameTitle;
    }

    public void setOne2OneGameTitle(String one2OneGameTitle) {
        this.one2OneGameTitle = one2OneGameTitle;
    }

    public int getInterceptSwitch() {
        return interceptSwitch;
    }

    public void setInterceptSwitch(int interceptSwitch) {
        this.interceptSwitch = interceptSwitch;
    }

    public int getDelayInterceptTime() {
        return delayInterceptTime;
    }

    public void setDelayInterceptTime(int delayInterceptTime) {
        this.delayInterceptTime = delayInterceptTime;
    }

    public int getInterceptCount() {
        return interceptCount;
    }

    public void setInterceptCount(int interceptCount) {
        this.interceptCount = interceptCount;
    }

    //非当天注册
    public boolean isNoRegisterDay() {
        //注册时间
        String registerTimeStr = DateTimeUtils.format(registerTime, DateTimeUtils.FORMAT_SHORT);
        // Both times go through the same DateTimeUtils pattern, so the result is true exactly when
        // the two strings differ. An unset registerTime of 0 is formatted like any other instant.
        String curTimeStr = DateTimeUtils.format(System.currentTimeMillis(), DateTimeUtils.FORMAT_SHORT);
        return !registerTimeStr.equals(curTimeStr);
    }

    //是否需要显示蓝钻拦截弹框
    public boolean showVipIntercept() {
        // Any switch value other than 1, such as 2, gives false. Because && short-circuits, the
        // date formatting runs only when the switch is 1.
        if (interceptSwitch == 1 && isNoRegisterDay()) {
            return true;
        } else {
            return false;
        }
    }
}
