/*
 * Base activity that can be closed by swiping. A SwipeLayout is created before the base onCreate
 * and attached in onPostCreate, and the public setters pass swipe settings straight to it. finish
 * picks the exit animation depending on whether a swipe closed the screen.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.os.Bundle;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.swipelayout.SwipeLayout;

/**
 * 可拖拽退出的activity
 */

public abstract class BaseSwipeActivity extends BaseActivity {

    private SwipeLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must exist before super.onCreate, because that call runs initView, where subclasses may
        // already call the swipe setters.
        swipeLayout = new SwipeLayout(BaseSwipeActivity.this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Set scroll mode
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

    public void setScrollViewListener(SwipeLayout.ScrollViewListener scrollViewListener) {
        swipeLayout.setScrollViewListener(scrollViewListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached in onPostCreate, after onCreate has set the content view.
        swipeLayout.attachToActivity(BaseSwipeActivity.this);
    }

    @Override
    public void finish() {
        // After a completed swipe, the SwipeFinish hook runs and no exit animation plays;
        // otherwise the layout is prepared and the slide-out-to-right animation plays.
        if (swipeLayout.isSwipeFinished()) {
            SwipeFinish();
            super.finish();
            overridePendingTransition(0, 0);
        } else {
            swipeLayout.prepareFinish();
            super.finish();
            overridePendingTransition(0, R.anim.activity_out_to_right);
        }
    }

    /**
     * Empty hook, called only when a swipe finishes the activity.
     */
    protected void SwipeFinish(){

    }

}
