/*
 * Plain ViewPager subclass: both constructors only call super, so it behaves exactly like
 * ViewPager.
 */
package com.cyvolio.mojingou.widget.viewpager.autoscroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页使用的ViewPager
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
