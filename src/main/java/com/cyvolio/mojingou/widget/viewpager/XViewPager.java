/*
 * A ViewPager that decides for each gesture who owns the touch stream. A clearly sideways drag is
 * claimed by the pager, and a clearly vertical one is left to the child views until the gesture
 * ends. The two drag flags persist between calls and are cleared on UP or CANCEL in both handlers,
 * because after the pager intercepts, the rest of the gesture arrives in onTouchEvent instead.
 */
package com.cyvolio.mojingou.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p/>
 * Description: 拦截横向拖动，纵向拖动交给子View处理<br>
 */
public class XViewPager extends ViewPager {
	private float touchDownY;
	private float touchDownX;
	private float moveX;
	private float moveY;
	private float deltaX;
	private float deltaY;

	/**
	 * At most one of these is set during a gesture, and both are false when it starts.
	 */
	private boolean horizontalDrag = false;
	private boolean verticalDrag = false;

	public XViewPager(Context context) {
		super(context);
	}

	public XViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;

		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			horizontalDrag = false;
			verticalDrag = false;
			result = super.onInterceptTouchEvent(ev);
		} else {
			// Once a vertical drag is detected, nothing more is intercepted or passed to super
			// until UP or CANCEL.
			if (!verticalDrag) {
				if (horizontalDrag) {
					
				 result =  true;
				} else {
					switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The down point is the origin for every later move test, and the DOWN
						// event still reaches super so ViewPager can begin its own tracking.
						touchDownX = ev.getX();
						touchDownY = ev.getY();
						break;
					case MotionEvent.ACTION_MOVE:

						moveX = ev.getX();
						moveY = ev.getY();

						deltaX = Math.abs(moveX - touchDownX);
						deltaY = Math.abs(moveY - touchDownY);

						// Example: down at (100,100) and a move to (120,105) give dx 20 and dy 5,
						// so the pager claims the drag. A move to (104,130) gives dx 4 and dy 30,
						// so the children keep it. Moves between the thresholds fall through to
						// ViewPager's own decision.
						if (deltaX > 15 && deltaY < 10) {
							horizontalDrag = true;
							return true;
						} else if (deltaX < 10 & deltaY > 15) {
							verticalDrag = true;
							return result;
						}
						break;
					default:
						horizontalDrag = false;
					}

					result = super.onInterceptTouchEvent(ev);
				}
			}
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Intercepted gestures end here rather than in onInterceptTouchEvent, so the flags
			// must also be cleared here for the next gesture to be judged afresh.
			horizontalDrag = false;
			verticalDrag = false;
		}
		return super.onTouchEvent(ev);
	}
}
