/*
 * A ViewPager whose swiping can be switched off. While the flag is false, both touch handling and
 * interception report every event as unhandled, so the pager neither turns pages nor takes
 * gestures away from its children.
 */
package com.cyvolio.mojingou.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p/>
 * Title: NoSlideFlipPager.java
 * <p/>
 * Description: ViewPager滑动开关<br>
 */
public class NoSlideFlipPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until setPagingEnabled(true) is called.
     */
    private boolean scrollOn = false;

    public NoSlideFlipPager(Context context) {
        super(context);
    }
    
    public NoSlideFlipPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollOn) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    
    
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Returning false here keeps the pager from claiming a gesture, so child views receive the
    	// whole stream while paging is off.
    	if (scrollOn) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
	}

	/**
     * 设置ViewPager可滚动的开关
     */
    public void setPagingEnabled(boolean isOn) {
    	scrollOn = isOn;
    }
}
