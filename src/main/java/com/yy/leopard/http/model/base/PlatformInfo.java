package com.yy.leopard.http.model.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yy.leopard.bizutils.ShareUtil;

/**
 * Client description sent with every request as the "platformInfo" common parameter (serialized
 * through its getters). did is the ShuMeng device id, imei and operators are filled in later by
 * AppNetHelper.refreshDeviceInfo; operators stays -1 until then.
 */
public class PlatformInfo {
    private String version;
    private String product;
    private int fid;
    private String release;
    public String did;
    private String imei;
    private int operators = -1;

    public static PlatformInfo getPlatformInfo(Context context, String version, String product, int fid, String release) {
        PlatformInfo info = new PlatformInfo();
        info.version = version;
        info.product = product;
        info.fid = fid;
        info.release = release;
        return info;
    }

    /**
     * The "max click" of this package: the value saved on the debug screen (ShareUtil.MAX_CLICK)
     * wins, else the manifest meta-data "maxClick", else "0".
     */
    public static String getMaxClick(Context context) {
        String saved = ShareUtil.getString2(ShareUtil.MAX_CLICK, "");
        if (saved != null && saved.length() > 0) {
            return saved;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null && bundle.get("maxClick") != null) {
                return String.valueOf(bundle.get("maxClick"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public String getVersion() {
        return version;
    }

    public String getProduct() {
        return product;
    }

    public int getFid() {
        return fid;
    }

    public String getRelease() {
        return release;
    }

    public String getDid() {
        return did;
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
