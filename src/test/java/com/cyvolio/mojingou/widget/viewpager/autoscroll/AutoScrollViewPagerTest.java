package com.cyvolio.mojingou.widget.viewpager.autoscroll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewPagerTest {

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Pages turn every interval and wrap to the first; a finger down pauses, up resumes; stop or detach ends it. */
    @Test
    public void turnsPagesOnTimerAndPausesOnTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new ImageView(activity));
        }
        AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        pager.setAdapter(new ImageListPagerAdapter(images));
        activity.setContentView(pager);
        pager.startAutoScroll(1000);
        wait(900);
        assertEquals(0, pager.getCurrentItem());
        wait(200);
        assertEquals(1, pager.getCurrentItem());
        wait(1000);
        assertEquals(2, pager.getCurrentItem());
        wait(1000);
        assertEquals(0, pager.getCurrentItem());

        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wait(3000);
        assertEquals(0, pager.getCurrentItem());
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        wait(1100);
        assertEquals(1, pager.getCurrentItem());
        pager.stopAutoScroll();
        wait(3000);
        assertEquals(1, pager.getCurrentItem());

        pager.startAutoScroll(500);
        activity.setContentView(new ImageView(activity));
        wait(2000);
        assertEquals(1, pager.getCurrentItem());
    }

    /** DurationScroller stretches or shortens every scroll by its scale. */
    @Test
    public void durationScrollerScalesDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DurationScroller scroller = new DurationScroller(activity);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(250, scroller.getDuration());
        scroller.setDurationScale(2.5);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(625, scroller.getDuration());
    }
}
