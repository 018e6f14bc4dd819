/*
 * Checks that DurationScroller multiplies the duration given to startScroll by its scale.
 * Unscaled, 250 stays 250; after setDurationScale(2.5), the same call lasts 250 × 2.5 = 625.
 */
package com.cyvolio.mojingou.widget.viewpager.autoscroll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationScrollerTest {

    /** DurationScroller stretches or shortens every scroll by its scale. */
    @Test
    public void durationScrollerScalesDuration() {
        // A real Activity is built only to give the scroller a Context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DurationScroller scroller = new DurationScroller(activity);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(250, scroller.getDuration());
        scroller.setDurationScale(2.5);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(625, scroller.getDuration());
    }
}
