/*
 * Drives BaseSimpleRecyclerFragment under Robolectric through RowsFragment, a small subclass that
 * supplies a layout, an adapter of 60 px TextView rows and counters for the refresh and load-more
 * callbacks. The test adds the fragment to a FragmentActivity and commits it synchronously. It
 * idles the main looper so the views exist, then checks the divider decoration, sends a pull-down
 * gesture through the drag helper and scrolls the list. Pause and resume calls on the activity
 * controller are placed between these steps so the test can check that pausing leaves neither the
 * refreshing nor the loading-more state set.
 */
package com.cyvolio.mojingou.ui.pagebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.refreshview.ListDividerItemDecoration;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseSimpleRecyclerFragmentTest {

    /** A list of rows 60 px high, as a screen of the app would subclass it. */
    public static class RowsFragment extends BaseSimpleRecyclerFragment {
        /**
         * Read by the adapter's getItemCount at each layout; the test also uses rows - 1 as the
         * last position to scroll to.
         */
        int rows = 20;
        /**
         * Counts onRefresh calls; the pull-down drag is expected to raise it to exactly 1.
         */
        int refreshes;
        int loads;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_simple_recycler;
        }

        @Override
        public void initView() {
            // The adapter is set directly on recyclerView, so the base class must have assigned
            // that field before it calls initView.
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    // A fixed 60 px height gives 20 × 60 = 1200 px of content, so position 5 lies
                    // in the middle of the list and only the last position reaches the end.
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("row " + position);
                }

                @Override
                public int getItemCount() {
                    return rows;
                }
            });
        }

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
            loads++;
        }
    }

    /**
     * Simulates a finger at x = 50: one DOWN, ten MOVEs 30 ms apart and an UP at 2000 ms, then
     * advances the paused main-looper clock by 3 s so the release animation and its posted
     * callbacks finish; for 20 to 300 the moves step by 28 px (48, 76, … 300).
     */
    private static void drag(ViewGroup view, float fromY, float toY) {
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Pull down refreshes; scrolling to the end loads more, the middle does not; pausing ends both; rows get a 10 dp divider below. */
    @Test
    public void refreshAndLoadMoreAtTheEnd() {
        // setup() takes the activity through create, start and resume, so the fragment manager
        // accepts an immediate commit.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RowsFragment fragment = new RowsFragment();
        // commitNow attaches the fragment synchronously, and the idle that follows runs anything
        // posted while the view was created.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.recyclerView;
        Rect offsets = new Rect();
        ((ListDividerItemDecoration) list.getItemDecorationAt(0)).getItemOffsets(offsets, list.getChildAt(0), list, null);
        // The first item decoration is expected to be the divider with only a bottom gap of 10 dp;
        // at density 1.0 that is Rect(0, 0, 0, 10), at 2.0 it is Rect(0, 0, 0, 20).
        assertEquals(new Rect(0, 0, 0, (int) (10 * list.getResources().getDisplayMetrics().density)), offsets);

        // Pulling from y 20 to 300 inside swipeToLoadLayout is expected to call onRefresh once.
        drag(fragment.swipeToLoadLayout, 20, 300);
        assertEquals(1, fragment.refreshes);
        // Pausing is expected to end the refresh; the resume restores the screen for the scroll
        // checks.
        controller.pause();
        assertFalse(fragment.swipeToLoadLayout.isRefreshing());
        controller.resume();

        // Scrolling to a middle row must not count as reaching the end, so loads stays 0.
        list.smoothScrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, fragment.loads);
        // Reaching the last row (19 when rows is 20) is expected to call onLoadMore once and to
        // leave the layout loading more until the pause below.
        list.smoothScrollToPosition(fragment.rows - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, fragment.loads);
        assertTrue(fragment.swipeToLoadLayout.isLoadingMore());
        controller.pause();
        assertFalse(fragment.swipeToLoadLayout.isLoadingMore());
    }
}
