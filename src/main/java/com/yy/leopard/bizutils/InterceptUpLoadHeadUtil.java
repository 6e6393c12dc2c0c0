package com.yy.leopard.bizutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts, per user and per day, how many profiles a user without an avatar has browsed, so the
 * upload-avatar prompt can come at set counts. A new day starts again at 0.
 */
public class InterceptUpLoadHeadUtil {

    private static final String KEY_SIZE = "intercept_head_browse_size";
    private static final String KEY_DAY = "intercept_head_browse_day";

    public static int getDayBrowseSize() {
        if (!today().equals(ShareUtil.getUserString(KEY_DAY, ""))) {
            return 0;
        }
        return ShareUtil.getUserInt(KEY_SIZE, 0);
    }

    public static void saveDayBrowseSize(int size) {
        ShareUtil.saveUserString(KEY_DAY, today());
        ShareUtil.saveUserInt(KEY_SIZE, size);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
