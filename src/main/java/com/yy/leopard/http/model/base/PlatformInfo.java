/*
 * Builds the client description that requests send as platformInfo. getPlatformInfo fills it from
 * the values the app passes in and from android.os.Build. did, imei and operators are left for
 * later setters.
 */
package com.yy.leopard.http.model.base;

import android.content.Context;
import android.os.Build;

import com.yy.leopard.bizutils.ShareUtil;

/**
 * 请求公参：客户端平台信息，随每个请求以 platformInfo 发送
 */
public class PlatformInfo {

    /**
     * 版本名
     */
    public String version;
    /**
     * 产品号
     */
    public String product;
    /**
     * 渠道号
     */
    public int fid;
    /**
     * 发布时间
     */
    public String release;
    /**
     * 平台，安卓为 2
     */
    public int platform = 2;
    /**
     * Taken from Build.VERSION.RELEASE, the Android release string of the device.
     */
    public String systemVersion;
    /**
     * Taken from Build.MODEL, the device model name.
     */
    public String phonetype;
    /**
     * 设备号（数盟）
     */
    public String did;
    private String imei;
    /**
     * 运营商，-1 表示还未取到
     */
    private int operators = -1;

    /**
     * Sets version, product, fid and release from the arguments, and systemVersion and phonetype
     * from Build. platform stays 2, operators stays -1, and did and imei stay null until set. The
     * context argument is not read.
     */
    public static PlatformInfo getPlatformInfo(Context context, String version, String product,
                                               int fid, String release) {
        PlatformInfo info = new PlatformInfo();
        info.version = version;
        info.product = product;
        info.fid = fid;
        info.release = release;
        info.systemVersion = Build.VERSION.RELEASE;
        info.phonetype = Build.MODEL;
        return info;
    }

    /**
     * The Max Click value set on the debug screen, "" when none is set.
     */
    public static String getMaxClick(Context context) {
        return ShareUtil.getString2(ShareUtil.MAX_CLICK, "");
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getOperators() {
        return operators;
    }

    public void setOperators(int operators) {
        this.operators = operators;
    }
}
