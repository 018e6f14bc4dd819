/*
 * Swipe-to-close counterpart of the fragment base activity. A SwipeLayout is created before the
 * base onCreate, attached in onPostCreate, and configured through the setters. finish skips the
 * exit animation after a completed swipe, and otherwise prepares the layout and slides out to the
 * right. A static helper reports the screen width.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.swipelayout.SwipeLayout;

/**
 * 可拖拽退出的activity
 */

public abstract class BaseSwipeFragmentActivity extends BaseFragmentActivity {

    private SwipeLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must exist before super.onCreate, which calls initView, where subclasses may already use
        // the swipe setters.
        swipeLayout = new SwipeLayout(BaseSwipeFragmentActivity.this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Set scroll mode
     *
     * @param touchMode true: swipe anywhere to close activity
     *                  false: swipe edge to close activity
     */
    public void setSwipeAnyWhere(boolean touchMode) {
        swipeLayout.setSwipeAnyWhere(touchMode);
    }


    public boolean isSwipeAnyWhere() {
        return swipeLayout.isSwipeAnyWhere();
    }

    /**
     * Set the swipe mode
     *
     * @param enable true to allow swiping to close the activity
     */
    public void setSwipeEnabled(boolean enable) {
        swipeLayout.setSwipeEnabled(enable);
    }

    public boolean isSwipeEnabled() {
        return swipeLayout.isSwipeEnabled();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached only after onCreate has set the content view.
        swipeLayout.attachToActivity(BaseSwipeFragmentActivity.this);
    }

    @Override
    public void finish() {
        // No hook is called when a swipe finishes this activity; the screen simply closes without
        // an animation.
        if (swipeLayout.isSwipeFinished()) {
            super.finish();
            overridePendingTransition(0, 0);
        } else {
            swipeLayout.prepareFinish();
            super.finish();
            overridePendingTransition(0, R.anim.activity_out_to_right);
        }
    }

    /**
     * Returns the default display's width in pixels as reported by getMetrics, for example 1080 on
     * a 1080 by 1920 portrait screen.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


}
