/*
 * Checks two ViewPager subclasses. The first test calls XViewPager.onInterceptTouchEvent directly
 * with synthetic events to show that the first clear movement of a gesture picks an axis, and
 * later moves keep that answer until the gesture ends. The second test puts three ImageViews into
 * a NoSlideFlipPager and uses swipeLeft to show that paging stays off until
 * setPagingEnabled(true).
 */
package com.cyvolio.mojingou.widget.viewpager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cyvolio.mojingou.widget.viewpager.autoscroll.ImageListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XViewPagerTest {

    /**
     * All events share down time and event time 0; only the action and coordinates vary.
     */
    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /** A gesture is locked to its first clear axis: horizontal ones are taken for paging, vertical ones left to the child. */
    @Test
    public void xViewPagerLocksGestureAxis() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XViewPager pager = new XViewPager(activity);
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100)));
        // 20 px across and 5 px down is horizontal, so the pager takes the gesture.
        assertTrue(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 105)));
        // This move is 55 px down and 1 px across from the previous point, yet the pager keeps
        // intercepting because the axis is already locked.
        assertTrue(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 121, 160)));
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 121, 160));

        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100)));
        // 5 px across and 20 px down locks the gesture vertical, so the following 85 px horizontal
        // move is still not intercepted.
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 105, 120)));
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 190, 120)));
        // CANCEL through onTouchEvent ends the gesture, so the next DOWN starts a new decision.
        pager.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 190, 120));
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100)));
        // A purely horizontal 30 px move is intercepted again.
        assertTrue(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 100)));
    }

    /** NoSlideFlipPager ignores swipes until paging is enabled, then flips like a ViewPager. */
    @Test
    public void noSlideFlipPagerSwipesOnlyWhenEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new ImageView(activity));
        }
        NoSlideFlipPager pager = new NoSlideFlipPager(activity);
        pager.setAdapter(new ImageListPagerAdapter(pages));
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        // Before setPagingEnabled, the swipe is expected to leave the pager on page 0.
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setPagingEnabled(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        // After the flip, page 1's view is expected to have been added to the pager by the
        // adapter.
        assertTrue(pages.get(1).getParent() == pager);
    }

    /**
     * Drags from 90% to 10% of the pager width in eight steps of 10%, 20 ms apart, then idles one
     * second so the page can settle.
     */
    private static void swipeLeft(ViewPager pager) {
        int w = pager.getWidth();
        long t = 0;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
