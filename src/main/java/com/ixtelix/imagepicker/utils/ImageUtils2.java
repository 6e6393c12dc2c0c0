package com.ixtelix.imagepicker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Texts for media items.
 */
public class ImageUtils2 {

    /** A video's length as minutes:seconds. */
    public static final String TIME_FORMAT = "mm:ss";

    /** ms as a length in format, e.g. 65000 as "01:05". */
    public static String formatTime(long ms, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // A length, not a time of day: no time zone shift.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(ms));
    }
}
