/*
 * Loads two pictures from the test server through ImageLoader into ImageViews and checks their
 * size and one pixel, then checks the empty-url and placeholder cases. NATIVE graphics mode makes
 * decoded bitmaps carry real dimensions and pixels. Picasso delivers results through delayed
 * main-thread messages, so the test advances the looper clock in 100 ms steps inside idleUntil
 * until both views hold a bitmap.
 */
package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /**
     * Returns null until a BitmapDrawable has been set, which lets the polling loop tell loaded
     * views from pending ones.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** Picasso fetches the server's picture into the view; an empty url leaves the view as it was. */
    @Test
    public void loadsTheServersPictureIntoTheView() {
        StandInServer server = TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        ImageView first = new ImageView(context);
        ImageView second = new ImageView(context);
        ImageLoader.load(context, first, server.baseUrl() + "img/banner1.png");
        ImageLoader.load(context, second, server.baseUrl() + "img/banner2.png");
        // Picasso batches its results on its dispatcher's delayed message: the paused clock has to move on
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bitmapOf(first) != null && bitmapOf(second) != null;
        });
        // banner1 is expected to decode as 64 by 32 px.
        assertEquals(64, bitmapOf(first).getWidth());
        assertEquals(32, bitmapOf(first).getHeight());
        // The expected colour grows by 0x302010 per banner number from 0xFF3060C0: banner1 adds it
        // once, banner2 twice.
        assertEquals(0xFF3060C0 + 0x302010, bitmapOf(first).getPixel(10, 10));
        assertEquals(0xFF3060C0 + 2 * 0x302010, bitmapOf(second).getPixel(10, 10));

        ImageView empty = new ImageView(context);
        // An empty url leaves the drawable null, while a null url with a placeholder still sets a
        // drawable.
        ImageLoader.load(context, empty, "");
        assertNull(empty.getDrawable());
        ImageLoader.loadWithPlaceholder(context, empty, null, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        assertTrue(empty.getDrawable() != null);
    }
}
