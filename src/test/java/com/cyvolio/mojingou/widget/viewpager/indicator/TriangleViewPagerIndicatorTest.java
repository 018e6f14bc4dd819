/*
 * Drives the pager indicators under Robolectric. A TriangleViewPagerIndicator tab strip is bound
 * to a six-page ViewPager, and tab state is read through each title's text colour. For the dot and
 * ring indicators, the selected position is read back from the circles a draw pass records on a
 * shadow Canvas.
 */
package com.cyvolio.mojingou.widget.viewpager.indicator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.mojingou.widget.viewpager.autoscroll.ImageListPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TriangleViewPagerIndicatorTest {

    /**
     * These must equal the colours the indicator gives unselected and selected titles, since every
     * tab check compares against them.
     */
    private static final int NORMAL = 0xff414141;
    private static final int SELECTED = 0xff1E88E5;

    /**
     * Assumes the strip's children are TextViews in title order.
     */
    private static int color(LinearLayout tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getCurrentTextColor();
    }

    /** Tabs follow the pager, a tapped tab selects its page, and a long strip scrolls with the pages. */
    @Test
    public void tabsFollowPagerAndSelectPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            pages.add(new ImageView(activity));
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ImageListPagerAdapter(pages));
        TriangleViewPagerIndicator tabs = new TriangleViewPagerIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The strip and pager sit in a real content view so that tabs get widths and scroll
        // offsets can be measured.
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        activity.setContentView(root);
        tabs.setTabItemTitles(Arrays.asList("黄金", "白银", "原油", "铜", "铝", "锌"));
        // Binding with index 1 is expected to move the pager to page 1 as well as highlight tab 1.
        tabs.setViewPager(pager, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(SELECTED, color(tabs, 1));
        assertEquals(NORMAL, color(tabs, 0));

        pager.setCurrentItem(2);
        assertEquals(SELECTED, color(tabs, 2));
        assertEquals(NORMAL, color(tabs, 1));
        // A tab click must both move the pager and recolour the tabs, so selection flows both
        // ways.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(SELECTED, color(tabs, 0));
        assertEquals(NORMAL, color(tabs, 2));

        // The expected scroll assumes four tabs per screen width. At page 1 with offset 0.5 the
        // strip stays put; at page 3 it scrolls one and a half tabs. For example, a 480 px screen
        // gives 120 px tabs and a scroll of 180.
        int tabWidth = tabs.getScreenWidth() / 4;
        tabs.updateScrollOffset(1, 0.5f);
        assertEquals(0, tabs.getScrollX());
        tabs.updateScrollOffset(3, 0.5f);
        assertEquals(tabWidth + tabWidth / 2, tabs.getScrollX());
    }

    /** The filled dot (or ring) slides between dots with the offset and stops on the last one. */
    @Test
    public void dotIndicatorsSlideWithOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerIndicator dots = new PagerIndicator(activity, Robolectric.buildAttributeSet().build());
        // Built from an empty attribute set, the dot indicator is expected to hold 3 dots. At
        // position 1 with offset 0.5, the selected dot sits halfway from 100 to 124, at 112. On
        // the last dot it stays at 124 whatever the offset.
        dots.layout(0, 0, 200, 20);
        // 3 dots 24 px apart, centred in 200 px: 76, 100, 124
        dots.setPosition(1, 0.5f);
        assertEquals(112f, selectedX(dots, 3), 0f);
        dots.setPosition(2, 0.5f);
        assertEquals(124f, selectedX(dots, 3), 0f);
        HollowPagerIndicator rings = new HollowPagerIndicator(activity, Robolectric.buildAttributeSet().build());
        rings.setCount(4);
        rings.layout(0, 0, 200, 20);
        // Rings are expected to sit five radius_normal apart. With 4 rings the row spans 3 steps
        // and is centred, so ring 0 is at (200 − 3·step) / 2 in integer division. Offset 0.25 adds
        // a quarter step there, while on the last ring the offset 0.9 is ignored.
        int step = 5 * activity.getResources().getDimensionPixelOffset(com.cyvolio.mojingou.R.dimen.radius_normal);
        rings.setPosition(0, 0.25f);
        assertEquals((200 - step * 3) / 2 + 0.25f * step, selectedX(rings, 4), 0f);
        rings.setPosition(3, 0.9f);
        assertEquals((200 - step * 3) / 2 + 3 * step, selectedX(rings, 4), 0f);

        // made in code, with the one-argument constructors
        PagerIndicator codedDots = new PagerIndicator(activity);
        codedDots.layout(0, 0, 200, 20);
        assertEquals(76f, selectedX(codedDots, 3), 0f);
        HollowPagerIndicator codedRings = new HollowPagerIndicator(activity);
        codedRings.layout(0, 0, 200, 20);
        // The one-argument constructors are expected to default to 3 circles with the first
        // selected.
        assertEquals((200 - step * 2) / 2, selectedX(codedRings, 3), 0f);
    }

    /** The x of the selected circle, drawn after the count plain ones. */
    private static float selectedX(View view, int count) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Expects count plain circles and then the selected one, so index count holds the selected
        // centre.
        assertEquals(count + 1, shadowOf(canvas).getCirclePaintHistoryCount());
        assertNotNull(shadowOf(canvas).getDrawnCircle(0).paint);
        assertNotNull(shadowOf(canvas).getDrawnCircle(count).paint);
        return shadowOf(canvas).getDrawnCircle(count).centerX;
    }
}
