package com.cyvolio.mojingou.ui.page.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.ui.page.main.MainActivity;
import com.cyvolio.mojingou.widget.viewpager.autoscroll.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideActivityTest {

    /** Three pages; the indicator's filled dot follows the swipe; the enter button shows on the last page only and opens Main. */
    @Test
    public void swipeThroughThreePagesThenEnter() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AutoScrollViewPager pager = guide.findViewById(R.id.view_pager);
        View indicator = guide.findViewById(R.id.pagerIndicate1);
        View enter = guide.findViewById(R.id.imageGuide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("0", filledDots(indicator));
        assertEquals(View.GONE, enter.getVisibility());

        // a swipe to the left: half way the filled dot sits between the first two, then on the second
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals("0.5", filledDots(indicator));
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1", filledDots(indicator));
        assertEquals(View.GONE, enter.getVisibility());

        pager.setCurrentItem(2, false);
        assertEquals("2", filledDots(indicator));
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);

        Thread.sleep(550); // AppUtils.isRepeatedClick
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncing re-enables clicks on the next loop
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Where the opaque (selected) dot is drawn: dot index, or a half step between two. */
    private static String filledDots(View indicator) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        int startX = (indicator.getWidth() - 3 * 8 * 2) / 2;
        int y = indicator.getHeight() / 2;
        StringBuilder found = new StringBuilder();
        for (int half = 0; half <= 4; half++) {
            if ((bitmap.getPixel(startX + half * 12, y) >>> 24) == 0xFF) {
                found.append(found.length() > 0 ? "," : "").append(half % 2 == 0 ? String.valueOf(half / 2) : (half / 2) + ".5");
            }
        }
        return found.toString();
    }
}
