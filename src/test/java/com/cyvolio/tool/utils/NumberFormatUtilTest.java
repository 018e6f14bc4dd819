/*
 * Pins NumberFormatUtil's rounding and parse fallbacks. Formats round half-even, so 0.125 gives
 * 0.12. parseInt and parseDouble give 0 for empty or null text and -1 for text that is not a
 * number.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatUtilTest {

    @Test
    public void formatsRoundHalfEvenAndParseFallbacks() {
        assertEquals("1,234,567.89", NumberFormatUtil.formatMoney(1234567.891));
        assertEquals("0.12", NumberFormatUtil.formatMoney(0.125));
        assertEquals("2.51%", NumberFormatUtil.formatPercent2(0.02512));
        assertEquals("3%", NumberFormatUtil.formatPercent(0.02512));
        assertEquals("2.51", NumberFormatUtil.formatPercentValue(0.02512));
        assertEquals("1.2346", NumberFormatUtil.formatDecimal4(1.23456));
        // 1.1234 × 100 = 112.34, expected as 112.
        assertEquals(112, NumberFormatUtil.toPercentInt(1.1234));
        assertEquals(0, NumberFormatUtil.parseInt(""));
        assertEquals(-1, NumberFormatUtil.parseInt("12a"));
        assertEquals(42, NumberFormatUtil.parseInt("42"));
        assertEquals(0.0, NumberFormatUtil.parseDouble(null), 0);
        assertEquals(-1.0, NumberFormatUtil.parseDouble("x1"), 0);
        assertEquals(271.55, NumberFormatUtil.parseDouble("271.55"), 0);

        // a device whose language writes a decimal comma
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertEquals(112, NumberFormatUtil.toPercentInt(1.1234));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
}
