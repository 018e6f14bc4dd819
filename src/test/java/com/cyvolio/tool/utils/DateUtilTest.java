/*
 * Round-trips one instant through DateUtil's parse and format patterns and checks splitDuration.
 * Parsing and formatting both use the device's zone, so the checks hold in any zone. Malformed or
 * empty text parses to 0.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** Parsed text formats back the same in every pattern (in the device's zone); bad text parses to 0. */
    @Test
    public void parseAndFormatAgreeAndDurationsSplit() {
        long t = DateUtil.parseDateTime("2017-03-08 09:05:07");
        assertEquals("2017-03-08 09:05:07", DateUtil.formatDateTime(t));
        assertEquals("2017-03-08 09:05", DateUtil.formatDateHourMinute(t));
        assertEquals("03-08 09:05", DateUtil.formatMonthDayTime(t));
        assertEquals("09:05:07", DateUtil.formatTime(t));
        assertEquals("05:07", DateUtil.formatMinuteSecond(t));
        assertEquals("2017-3-8", DateUtil.formatShortDate(t));
        assertEquals("2017-03-08", DateUtil.formatDateString(String.valueOf(t)));
        assertEquals(DateUtil.parseDate("2017-03-08"), DateUtil.parseShortDate("2017-3-8"));
        // 9 h 5 min 7 s after midnight of the same date is 32,707,000 ms.
        assertEquals(9 * 3600000L + 5 * 60000L + 7000L, t - DateUtil.parseDate("2017-03-08"));
        assertEquals("2017-03-08", DateUtil.formatYmd(2017, 3, 8));
        assertEquals(0, DateUtil.parseDate("08/03/2017"));
        assertEquals(0, DateUtil.parseDateTime(""));

        // splitDuration gives days, hours, minutes and seconds: 90061 = 86400 + 3600 + 60 + 1, and
        // 86399 is one second short of a day. Negative input gives all zeros.
        assertArrayEquals(new long[] {1, 1, 1, 1}, DateUtil.splitDuration(90061));
        assertArrayEquals(new long[] {0, 23, 59, 59}, DateUtil.splitDuration(86399));
        assertArrayEquals(new long[] {0, 0, 0, 0}, DateUtil.splitDuration(-5));
    }
}
