package com.yy.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The User-Agent the app sends with its requests.
 */
public class UserAgentUtils {

    private UserAgentUtils() {
    }

    /**
     * The system's HTTP agent, then package/version of the app, then suffix. Characters an HTTP
     * header can't carry are dropped.
     */
    public static String getUserAgent(Context context, String suffix) {
        StringBuilder sb = new StringBuilder();
        String system = System.getProperty("http.agent");
        if (system != null && system.length() > 0) {
            sb.append(system).append(' ');
        }
        sb.append(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                sb.append('/').append(info.versionName);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (suffix != null && suffix.length() > 0) {
            sb.append(' ').append(suffix);
        }
        StringBuilder clean = new StringBuilder();
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c == '\t' || (c >= ' ' && c < 0x7f)) {
                clean.append(c);
            }
        }
        return clean.toString().trim();
    }
}
