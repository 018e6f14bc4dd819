/*
 * Checks DimenUtil's conversions on an hdpi configuration, where density is 1.5.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DimenUtilTest {

    /** At density 1.5 pixels are truncated, not rounded; px back to dp keeps fractions. */
    @Test
    public void conversionsAtHdpi() {
        Context context = RuntimeEnvironment.getApplication();
        // 3 dp × 1.5 = 4.5 becomes 4, and sp gives the same at the default font scale. Going back,
        // 10 px / 1.5 = 6.666… dp and 30 px / 1.5 = 20 sp.
        assertEquals(4, DimenUtil.dpToPx(context, 3));
        assertEquals(4, DimenUtil.spToPx(context, 3));
        assertEquals(6.6666665f, DimenUtil.pxToDp(context, 10), 0);
        assertEquals(20f, DimenUtil.pxToSp(context, 30), 0);
    }
}
