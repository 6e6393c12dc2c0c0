/*
 * Pins DateTimeUtils' output for fixed inputs. It covers zero-padded durations and countdowns,
 * dates in named patterns, and judgmentDate's interval rule. It also covers relative "ago" labels
 * built from millisecond strings and the first day of star signs.
 */
package com.yy.util.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateTimeUtilsTest {

    @Test
    public void durationsAndCountdownsArePadded() {
        assertEquals("00:00", DateTimeUtils.secToTime(0));
        // secToTime shows minutes and seconds below an hour and adds an hour field above it; 3725
        // s is 1 h 2 min 5 s.
        assertEquals("01:05", DateTimeUtils.secToTime(65));
        assertEquals("01:02:05", DateTimeUtils.secToTime(3725));
        // formatTime takes milliseconds and drops the leftover part, so 90999 ms shows as 90 s,
        // 00:01:30.
        assertEquals("00:01:30", DateTimeUtils.formatTime(90999));
        assertEquals("01:05", DateTimeUtils.format(65000, "mm:ss"));
    }

    @Test
    public void datesFormatInTheirPatterns() {
        Calendar c = Calendar.getInstance();
        // The Calendar and the formatter both use the default time zone, so the set fields come
        // back out unchanged.
        c.set(2018, Calendar.JUNE, 1, 9, 5, 30);
        assertEquals("2018-06-01", DateTimeUtils.format(c.getTimeInMillis(), DateTimeUtils.FORMAT_SHORT));
        assertEquals("2018年06月01日 09:05", DateTimeUtils.format(c.getTimeInMillis(), DateTimeUtils.FORMAT_LONG_CN_WITHOUT_SECOND));
    }

    @Test
    public void judgmentDateNeedsTheWholeIntervalInHours() throws Exception {
        // Exactly 168 hours apart passes, one second less fails, and an end before the start fails
        // even with 0 hours required.
        assertTrue(DateTimeUtils.judgmentDate("2018-6-1 09:00:00", "2018-6-8 09:00:00", 7 * 24));
        assertFalse(DateTimeUtils.judgmentDate("2018-6-1 09:00:00", "2018-6-8 08:59:59", 7 * 24));
        assertFalse(DateTimeUtils.judgmentDate("2018-6-8 09:00:00", "2018-6-1 09:00:00", 0));
    }

    @Test
    public void showTimeSaysHowLongAgo() {
        long now = System.currentTimeMillis();
        // A time one minute in the future still gets the "just now" label. 150 s ago rounds down
        // to 2 minutes, and 5400 s ago to 1 hour. 30 days ago shows the seven-day label, the same
        // label this case expects.
        assertEquals("刚刚", DateTimeUtils.getShowTime(String.valueOf(now + 60000)));
        assertEquals("2分钟前", DateTimeUtils.getShowTime(String.valueOf(now - 150000)));
        assertEquals("1小时前", DateTimeUtils.getShowTime(String.valueOf(now - 5400000)));
        assertEquals("7天前", DateTimeUtils.getShowTime(String.valueOf(now - 30L * 86400000)));
    }

    @Test
    public void constellationChangesOnItsFirstDay() {
        // January 20 and December 22 are each the first day of the next sign, and the day before
        // still has the old one.
        assertEquals("摩羯", DateTimeUtils.getConstellation(1, 19));
        assertEquals("水瓶", DateTimeUtils.getConstellation(1, 20));
        assertEquals("射手", DateTimeUtils.getConstellation(12, 21));
        assertEquals("摩羯", DateTimeUtils.getConstellation(12, 22));
    }
}
