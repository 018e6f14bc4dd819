/*
 * Checks that ViewCaptureUtil.captureScrollView renders a ScrollView's whole child into a bitmap
 * of the scroll view's width and the child's height. Native graphics mode makes Robolectric draw
 * real pixels so a colour can be read back.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewCaptureUtilTest {

    /** The capture is as tall as the content, including the part scrolled out of view, on white. */
    @Test
    public void capturesTheWholeContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scroll = new ScrollView(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 30; i++) {
            TextView row = new TextView(activity);
            row.setText("Au(T+D) " + i);
            rows.addView(row);
        }
        scroll.addView(rows);
        activity.setContentView(scroll, new LinearLayout.LayoutParams(200, 300));
        // Idling the main looper runs layout, so the widths and heights below are laid-out values.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shot = ViewCaptureUtil.captureScrollView(scroll);
        assertEquals(scroll.getWidth(), shot.getWidth());
        assertEquals(rows.getHeight(), shot.getHeight());
        // The bottom-right pixel lies past a short text row, so it shows the capture's background,
        // expected to be white.
        assertEquals(Color.WHITE, shot.getPixel(shot.getWidth() - 1, shot.getHeight() - 1));
    }
}
