package com.yy.util.header;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yy.util.util.Base64Utils;
import com.yy.util.util.YYKit;

import java.nio.charset.Charset;

/**
 * The "oh" value (origin header) requests carry: which app, version and device sent them.
 */
public class HeaderUtil {

    private static String oh;

    /**
     * "package|versionName|Android release|model", URL-safe Base64 encoded; worked out once per
     * process. "" before the application has started.
     */
    public static synchronized String getOh() {
        if (oh == null) {
            Context app = YYKit.getApp();
            if (app == null) {
                return "";
            }
            String versionName;
            try {
                versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "";
            }
            String header = app.getPackageName() + "|" + versionName + "|" + Build.VERSION.RELEASE + "|" + Build.MODEL;
            oh = Base64Utils.encode(header.getBytes(Charset.forName("UTF-8")));
        }
        return oh;
    }
}
