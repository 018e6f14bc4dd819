/*
 * Swipe-to-close container. attachToActivity moves the decor view's first child into this layout
 * and puts the layout in its place; after that, touch handling translates that content
 * horizontally. onInterceptTouchEvent takes a gesture from the children once it qualifies, and
 * onTouchEvent drags the content. On release, animateContentTo either slides the content fully out
 * and finishes the activity, or slides it back. setContentX is the one place that moves the
 * content and notifies the listener.
 */
package com.cyvolio.mojingou.widget.swipelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 拖拽退出：attachToActivity 把Activity的内容从DecorView移到本布局里。
 * 从左边缘（setSwipeAnyWhere(true) 时任意位置）向右拖动，内容随手指右移；
 * 松手时超过宽度的 1/3 则滑出并结束Activity，否则滑回原位。
 */
public class SwipeLayout extends FrameLayout {

    public interface ScrollViewListener {
        /**
         * 内容的水平偏移变化时回调，offsetX 从 0（原位）到本布局宽度（完全滑出）。
         */
        void onScrollChanged(int offsetX);
    }

    private static final int EDGE_SIZE_DP = 20;
    private static final int ANIMATION_DURATION = 200;

    private Activity activity;
    private View content;
    private ScrollViewListener scrollViewListener;
    private boolean swipeAnyWhere = false;
    private boolean swipeEnabled = true;
    /**
     * Set only when a swipe animation ends by finishing the activity.
     */
    private boolean swipeFinished = false;
    /**
     * True once the current gesture has moved right past touchSlop and more sideways than
     * vertically.
     */
    private boolean dragging = false;
    private float downX;
    private float downY;
    private final int touchSlop;
    private final int edgeSize;
    private ValueAnimator animator;

    public SwipeLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // For example, 20 dp at density 2.0 gives a 40 px edge strip; the cast drops fractions.
        edgeSize = (int) (EDGE_SIZE_DP * activity.getResources().getDisplayMetrics().density);
    }

    public void setSwipeAnyWhere(boolean swipeAnyWhere) {
        this.swipeAnyWhere = swipeAnyWhere;
    }

    public boolean isSwipeAnyWhere() {
        return swipeAnyWhere;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public boolean isSwipeFinished() {
        return swipeFinished;
    }

    /**
     * Must run before any swipe: until content is set, both touch handlers fall back to
     * FrameLayout's behaviour.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    /**
     * 非拖拽退出（返回键、finish()）前调用：停止进行中的滑动，内容回到原位，由退出动画接手。
     */
    public void prepareFinish() {
        swipeEnabled = false;
        if (animator != null) {
            // Listeners are removed before cancel, so the cancel cannot reach the end callback
            // that would finish the activity.
            animator.removeAllListeners();
            animator.cancel();
        }
        setContentX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || content == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Qualifies only for a press that began in the edge strip, or anywhere when
                // swipeAnyWhere is on. With touchSlop 16, a move of dx 30, dy 10 starts a drag; dx
                // 30, dy 40 does not.
                if ((swipeAnyWhere || downX < edgeSize) && dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                }
                break;
        }
        // Returning true takes the rest of the gesture from the child, so onTouchEvent receives
        // it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子View消费的按下也从这里开始，只在边缘（或任意位置模式）继续跟踪
                downX = ev.getX();
                downY = ev.getY();
                // Returning false for a press outside the strip means no further events of that
                // gesture reach this view.
                return swipeAnyWhere || downX < edgeSize;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped at 0, so moving left of the start point never pushes the content
                    // past its home position.
                    setContentX((int) Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Closes only on a real release past one third of the width; width 900, for
                    // example, needs a translation above 300. A cancel always slides the content
                    // back.
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && content.getTranslationX() > getWidth() / 3f;
                    animateContentTo(close ? getWidth() : 0, close);
                }
                return true;
        }
        return true;
    }

    private void animateContentTo(int targetX, final boolean finishActivity) {
        // Starts from the current translation, so the slide continues from where the finger left
        // it.
        animator = ValueAnimator.ofInt((int) content.getTranslationX(), targetX);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setContentX((Integer) animation.getAnimatedValue());
            }
        });
        if (finishActivity) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    swipeFinished = true;
                    activity.finish();
                }
            });
        }
        animator.start();
    }

    private void setContentX(int x) {
        if (content == null) {
            return;
        }
        content.setTranslationX(x);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x);
        }
    }
}
