/*
 * Tests swipe-to-close in the SwipeLayout installed for a WebViewActivity that opens a page of the
 * test server. setUp takes the decor view's last child as the SwipeLayout. drag sends a horizontal
 * gesture through the activity at y = 200 and advances the main looper 500 ms so the settle
 * animation finishes. The tests then check the activity's finishing state, the offsets reported to
 * a scroll listener, and the swipe-enabled and swipe-anywhere switches.
 */
package com.cyvolio.mojingou.widget.swipelayout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.ui.page.webview.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutTest {

    private WebViewActivity activity;
    private SwipeLayout swipeLayout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(
                RuntimeEnvironment.getApplication(), "行情", TestSupport.server().baseUrl() + "page/quote.htm")).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The cast throws ClassCastException unless the SwipeLayout is the decor view's last
        // child.
        swipeLayout = (SwipeLayout) decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Drags from fromX to toX across the screen and lets the animation run. */
    private void drag(float fromX, float toX) {
        // Event times start at the current uptime and span 60 ms: five moves 10 ms apart, then the
        // up.
        long t = SystemClock.uptimeMillis();
        float y = 200;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A screen's controls: swiping it from the edge past a third of its width closes it. */
    @Test
    public void swipeFromEdgeClosesScreen() {
        assertTrue(swipeLayout.getWidth() > 0);
        // From x = 5 at the edge to 60% of the width goes past the one-third threshold.
        drag(5, swipeLayout.getWidth() * 0.6f);
        assertTrue(swipeLayout.isSwipeFinished());
        assertTrue(activity.isFinishing());
    }

    /** Short drags spring back; drags away from the edge count only in swipe-anywhere mode; disabled swipes do nothing; the title bar's back closes. */
    @Test
    public void dragRules() {
        int width = swipeLayout.getWidth();
        List<Integer> offsets = new ArrayList<>();
        // Collects each offset the layout reports while it moves.
        activity.setScrollViewListener(offsets::add);
        // 20% of the width is less than a third, so the screen is expected to move past 10% and
        // then settle back to offset 0.
        drag(5, width * 0.2f);
        assertTrue(offsets.toString(), Collections.max(offsets) > width * 0.1f);
        assertEquals(0, (int) offsets.get(offsets.size() - 1));
        assertFalse(activity.isFinishing());
        offsets.clear();
        // Starting at 30% is away from the edge, so with swipe-anywhere off this drag must not
        // close the screen.
        drag(width * 0.3f, width * 0.9f);
        assertFalse(activity.isFinishing());

        activity.setSwipeEnabled(false);
        drag(5, width * 0.8f);
        // With swipe disabled, no offsets are reported at all.
        assertTrue(offsets.isEmpty());
        assertFalse(activity.isFinishing());

        activity.setSwipeEnabled(true);
        activity.setSwipeAnyWhere(true);
        // The same mid-screen drag now closes the screen, because swipe-anywhere is on.
        drag(width * 0.3f, width * 0.9f);
        assertTrue(activity.isFinishing());

        // A second activity shows that the title bar's back button finishes the screen without a
        // swipe.
        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(
                RuntimeEnvironment.getApplication(), "b", TestSupport.server().baseUrl() + "page/b.htm")).setup().get();
        other.findViewById(R.id.titleBarBack).performClick();
        assertTrue(other.isFinishing());
    }
}
