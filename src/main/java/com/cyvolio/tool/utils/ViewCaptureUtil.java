/*
 * Renders views into bitmaps. captureScrollView draws a ScrollView's full child height, not only
 * the visible part, and captureWebView draws a WebView's captured content Picture at its own size.
 */
package com.cyvolio.tool.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.webkit.WebView;
import android.widget.ScrollView;

public class ViewCaptureUtil {
    /**
     * 截取scrollview的屏幕
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // Summing the child heights gives the full scrollable height. Setting each child's
        // background to white stays on the views after the capture, and it also fills areas that
        // RGB_565 would otherwise render black.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        // The view must already be laid out. If its width or the summed height is 0,
        // Bitmap.createBitmap throws IllegalArgumentException.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    private static Bitmap captureWebView(WebView webView) {
        Picture snapShot = webView.capturePicture();
        int width = snapShot.getWidth();
        // ARGB_8888 keeps transparency and uses four bytes per pixel, so a long page can need a
        // very large bitmap.
        Bitmap bmp = Bitmap.createBitmap(width, snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }
}
