/*
 * A horizontal tab strip tied to a ViewPager. Each tab is a fixed-width TextView, and a small
 * upward triangle under the strip follows the pager's scroll position. setViewPager installs a
 * page listener that recolours the tabs and moves the triangle, then forwards each callback to an
 * optional PageListener. Tabs come either from XML children, which are resized in onFinishInflate,
 * or from setTabItemTitles. Once the pager moves past the last fully visible tabs, the strip
 * scrolls itself so the current tab stays in view.
 */
package com.cyvolio.mojingou.widget.viewpager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.tool.utils.LogUtil;

import java.util.List;

/**
 * <p/>
 * Title: TriangleViewPagerIndicator.java
 * <p/>
 * Description: 带三角形下标的ViewPager标签栏<br>
 */
public class TriangleViewPagerIndicator extends LinearLayout {
    private static final String TAG = TriangleViewPagerIndicator.class.getSimpleName();

    /**
     * Optional. The indicator does its own updates first, then forwards each callback to it.
     */
    private PageListener pageListener;

    /**
     * Tab click handlers call this directly, so setViewPager must run before any tab can be
     * clicked.
     */
    public ViewPager viewPager; // viewPager 界面

    private int triangleWidth;  // 下标宽度
    private int triangleHeight; // 下标高度
    private Path trianglePath;  // 下标路径
    private Paint trianglePaint;

    private int visibleTabCount = DEFAULT_VISIBLE_TABS;       //可见tab个数
    /**
     * Computed once at construction: the integer screen width divided by 3, then times 1/6. A 1080
     * px screen gives 360 × 1/6 = 60.
     */
    private final int maxTriangleWidth = (int) (getScreenWidth() / 3 * TRIANGLE_RATIO); //最大下标宽度


    /**
     * The triangle's left edge when the first tab is selected, set in onSizeChanged.
     */
    private int startOffsetX;     //第一个下标偏移量

    /**
     * Extra horizontal shift of the triangle, equal to tab width × (page + scroll offset).
     */
    private float translationX;      //滚动时，滚动的偏移量


    // 常量
    private static final float TRIANGLE_RATIO = 1 / 6F;        //下标宽度与tab对应宽度的比率
    private static final int DEFAULT_VISIBLE_TABS = 4;        //默认可见tab个数(若xml中未设定)
    private static final int NORMAL_TEXT_COLOR = 0xff414141;  //title普通颜色
    private static final int SELECTED_TEXT_COLOR = 0xff1E88E5; //title选中颜色

    public TriangleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public TriangleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 可见Tab个数(在xml中设置)
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleViewPagerIndicator);
        // Negative values fall back to the default of 4 visible tabs.
        visibleTabCount = ta.getInt(R.styleable.TriangleViewPagerIndicator_visibleTabCount, DEFAULT_VISIBLE_TABS);
        if (visibleTabCount < 0) {
            visibleTabCount = DEFAULT_VISIBLE_TABS;
        }
        ta.recycle();


        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(Color.parseColor("#ffffffff"));
        trianglePaint.setStyle(Paint.Style.FILL);
        // Rounds the triangle's corners with a radius of 3 px.
        trianglePaint.setPathEffect(new CornerPathEffect(3)); // 三角形圆角设置
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The path points upward from its base, so translating to one pixel below the bottom edge
        // places the base there and the tip inside the strip. The triangle is drawn before the
        // children, so the tabs paint over it.
        canvas.translate(startOffsetX + translationX, getHeight() + 1);
        canvas.drawPath(trianglePath, trianglePaint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: width 1080 and 4 visible tabs give 270 × 1/6 = 45 px, below the 60 px cap.
        triangleWidth = (int) (w / visibleTabCount * TRIANGLE_RATIO);  //下标宽度为可见tab宽度的1/6比例
        triangleWidth = Math.min(maxTriangleWidth, triangleWidth);      //下标宽度不大于最大宽度
        initTrianglePath();                 //初始化下标路径

        // Centres the triangle under the first tab. With the numbers above, 135 − 22 = 113. Tab
        // widths come from the screen width while this uses the view width, so the two line up
        // when the strip is as wide as the screen.
        startOffsetX = getWidth() / visibleTabCount / 2 - triangleWidth / 2; // 初始化TriangleOffsetX
    }

    //设置显示的tab个数
    public void setVisibleTabCount(int count) {
        // Affects only tabs created afterwards and the next size change. Existing tabs and the
        // triangle are not recomputed here.
        this.visibleTabCount = count;
    }

    private List<String> titles;

    /**
     * 设置各项tab的标题
     */
    public void setTabItemTitles(List<String> titles) {
        // A null or empty list leaves the current tabs untouched. Otherwise every child, including
        // tabs declared in XML, is replaced and the click handlers are bound again.
        if (titles != null) {
            if (titles.size() > 0) {
                this.removeAllViews();
                this.titles = titles;

                for (String title : this.titles) {
                    addView(createTab(title));
                }
                setItemClickEvent();
            }
        }
    }

    /**
     * Mirrors ViewPager's page-change callbacks so the owner can still react to them while the
     * indicator holds the pager's listener.
     */
    public interface PageListener {
        public void onPageSelected(int position);

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageScrollStateChanged(int state);
    }

    public void setOnPageChangeListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * 设置关联的ViewPager
     */
    public void setViewPager(ViewPager viewPager, final int position) {
        this.viewPager = viewPager;
        // This replaces any listener set earlier on the pager through the same setter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resetting every tab before highlighting one leaves exactly one tab in the
                // selected colour.
                resetTextColors();
                highlightTab(position);

                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateScrollOffset(position, positionOffset);

                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });

        viewPager.setCurrentItem(position);
        // Highlighted directly, because selecting the page the pager already shows does not report
        // a page change.
        highlightTab(position);
    }

    /**
     * 高亮显示第position项
     */
    protected void highlightTab(int position) {
        // An out-of-range position gives a null child, which fails the instanceof test, so nothing
        // happens.
        View view = getChildAt(position);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(SELECTED_TEXT_COLOR);
        }
    }

    /**
     * 设置所有项都为普通
     */
    private void resetTextColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(NORMAL_TEXT_COLOR);
            }
        }
    }

    /**
     * 设置各项tab点击监听
     */
    public void setItemClickEvent() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each handler captures its own copy of the index, so tab i always selects page i.
            final int position = i;
            View view = getChildAt(i);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.logDebugTagged(TAG, "点击" + position);
                    viewPager.setCurrentItem(position);
                }
            });
        }
    }

    /**
     * 创建tab
     */
    private TextView createTab(String title) {
        TextView tab = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each tab is exactly one visible slot of the screen width wide, for example 1080 / 4 =
        // 270 px, and as tall as the strip.
        lp.width = getScreenWidth() / visibleTabCount;
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(NORMAL_TEXT_COLOR);
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setLayoutParams(lp);

        return tab;
    }

    private void initTrianglePath() {
        trianglePath = new Path();
        // The integer halving comes first: width 45 gives 22 / 1.414, which truncates to 15. The
        // base runs along y = 0 and the tip is at (width / 2, −height).
        triangleHeight = (int) (triangleWidth / 2 / Math.sqrt(2));
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(triangleWidth, 0);
        trianglePath.lineTo(triangleWidth / 2, -triangleHeight);
        trianglePath.close();
    }

    /**
     * 设置下标滚动偏移量
     */
    public void updateScrollOffset(int position, float positionOffset) {
        // Example: width 1080, 4 visible tabs, page 1 and offset 0.5 move the triangle 270 × 1.5 =
        // 405 px.
        translationX = getWidth() / visibleTabCount * (position + positionOffset);
        int tabWidth = getScreenWidth() / visibleTabCount;

        // 容器自滚动
        if (positionOffset > 0 && position >= (visibleTabCount - 2) && getChildCount() > visibleTabCount) {
            if (visibleTabCount != 1) {
                this.scrollTo((position - (visibleTabCount - 2)) * tabWidth + (int) (tabWidth * positionOffset), 0);
            } else {
                // With a single visible slot, the formula above would scroll one tab too far, so
                // the strip scrolls by the page index instead.
                this.scrollTo(position * tabWidth + (int) (tabWidth * positionOffset), 0);
            }
        }
        // Redraws so dispatchDraw places the triangle at its new offset.
        invalidate();
    }

    //构造Tree后执行
    @Override
    protected void onFinishInflate() {
        Log.e("TAG", "onFinishInflate");
        super.onFinishInflate();
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        // Tabs declared in XML lose any weight so the fixed per-slot width applies, and then get
        // the same click handling as generated tabs.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = getScreenWidth() / visibleTabCount;
            view.setLayoutParams(lp);
        }

        setItemClickEvent();
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        // The physical display width in pixels, used for both the tab widths and the triangle cap.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
