/*
 * A Scroller that stretches or shortens each startScroll animation by a settable factor. All other
 * scrolling behaviour is inherited unchanged.
 */
package com.cyvolio.mojingou.widget.viewpager.autoscroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * <p/>
 * Title: DurationScroller.java
 * <p/>
 * Description: 改变viewpager切换图片的速度<br>
 */
public class DurationScroller extends Scroller {
	/**
	 * A factor of 1 leaves durations as ViewPager asks for them.
	 */
	private double durationScale = 1;

	public DurationScroller(Context context) {
		super(context);
	}

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationScale(double scale) {
		durationScale = scale;
	}

	/**
	 * Example: a 250 ms scroll runs 500 ms with scale 2, and with scale 0.33 the cast truncates
	 * 82.5 to 82 ms.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Scale the received duration
		super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
	}
}
