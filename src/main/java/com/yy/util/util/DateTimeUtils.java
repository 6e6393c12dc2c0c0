package com.yy.util.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts the app shows: patterns for timestamps, durations as mm:ss, countdowns,
 * how long ago something happened, and the constellation of a birthday.
 */
public class DateTimeUtils {

    /** 2018-06-01 */
    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    /** 2018-06-01 09:05 */
    public static final String FORMAT_LONG_WITHOUT_SECOND = "yyyy-MM-dd HH:mm";
    /** 2018年06月01日 09:05 */
    public static final String FORMAT_LONG_CN_WITHOUT_SECOND = "yyyy年MM月dd日 HH:mm";

    /** The pattern the app stores times in for judgmentDate. */
    private static final String FORMAT_JUDGMENT = "yyyy-M-d HH:mm:ss";

    private static final String[] CONSTELLATIONS = {"摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子",
            "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"};
    /** The first day of the next sign in each month: 水瓶 from 1-20, 双鱼 from 2-19 ... */
    private static final int[] CONSTELLATION_EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Formats milliseconds since the epoch with pattern in the default time zone. A pattern with only
     * minute and second fields is formatted in UTC, so a duration in milliseconds formats as "mm:ss"
     * (e.g. 65000 gives "01:05").
     */
    public static String format(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!pattern.matches(".*[GyYMLwWDdFEuaHkKhzZX].*")) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf.format(new Date(millis));
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; 0 and less give "00:00".
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int minute = seconds / 60;
        if (minute < 60) {
            return unitFormat(minute) + ":" + unitFormat(seconds % 60);
        }
        int hour = minute / 60;
        minute = minute % 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(seconds - hour * 3600 - minute * 60);
    }

    /**
     * A countdown's remaining milliseconds as "HH:mm:ss" (whole seconds, rounded down).
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return unitFormat(seconds / 3600) + ":" + unitFormat(seconds / 60 % 60) + ":" + unitFormat(seconds % 60);
    }

    /**
     * True when at least interval hours lie between time and date, both in "yyyy-M-d HH:mm:ss";
     * a date before time gives false. Text in another pattern throws.
     */
    public static boolean judgmentDate(String time, String date, int interval) throws Exception {
        SimpleDateFormat dfs = new SimpleDateFormat(FORMAT_JUDGMENT, Locale.getDefault());
        long between = dfs.parse(date).getTime() - dfs.parse(time).getTime();
        if (between < 0) {
            return false;
        }
        return between * 1.0 / 3600000 >= interval;
    }

    /**
     * How long ago a timestamp (milliseconds, as text) was: "刚刚" under a minute (and for a time in
     * the future), then "N分钟前", "N小时前", "N天前", and "7天前" from seven days on.
     */
    public static String getShowTime(String timeMillis) {
        long secondM = (System.currentTimeMillis() - Long.parseLong(timeMillis)) / 1000;
        if (secondM < 60) {
            return "刚刚";
        } else if (secondM < 3600) {
            return secondM / 60 + "分钟前";
        } else if (secondM < 86400) {
            return secondM / 60 / 60 + "小时前";
        } else if (secondM < 604800) {
            return secondM / 60 / 60 / 24 + "天前";
        } else {
            return "7天前";
        }
    }

    /**
     * One timestamp as a chat shows it: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier
     * this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getFormatOneTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(millis, FORMAT_LONG_WITHOUT_SECOND);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format(millis, "HH:mm");
        } else if (days == 1) {
            return format(millis, "昨天 HH:mm");
        }
        return format(millis, "MM-dd HH:mm");
    }

    /**
     * The constellation (without "座", which the screens add) of a birthday; month is 1 to 12.
     */
    public static String getConstellation(int month, int day) {
        return day < CONSTELLATION_EDGE_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    private static String unitFormat(long i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
