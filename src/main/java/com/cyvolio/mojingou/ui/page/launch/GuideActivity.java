/*
 * Shows the first-run guide pages. initView creates one ImageView per guide image, hands them to
 * an ImageListPagerAdapter on the pager and registers the activity as page-change listener. Scroll
 * callbacks move the PagerIndicator, selecting the last page reveals the enter image, and tapping
 * it opens MainActivity and closes the guide. initView uses the bound view fields, so binding has
 * to happen before it runs.
 */
package com.cyvolio.mojingou.ui.page.launch;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.ui.page.main.MainActivity;
import com.cyvolio.mojingou.ui.pagebase.BaseActivity;
import com.cyvolio.mojingou.widget.viewpager.autoscroll.AutoScrollViewPager;
import com.cyvolio.mojingou.widget.viewpager.autoscroll.ImageListPagerAdapter;
import com.cyvolio.mojingou.widget.viewpager.indicator.PagerIndicator;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.pagerIndicate1)
    PagerIndicator mPagerIndicator;
    @Bind(R.id.imageGuide)
    ImageView imageGuide;

    private ImageListPagerAdapter adapter;

    private ArrayList<ImageView> pageViews;
    // 引导图片资源
    private int[] guideImageIds;

    private ImageView[] guideViews = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_guide;
    }

    @Override
    public void initView() {
        // mContext is needed by the loop below to create the page views.
        mContext = this;
        StatusBarUtil.setTranslucent(this);
        // 图片资源id
        guideImageIds = new int[] { R.mipmap.guide01, R.mipmap.guide02, R.mipmap.guide03 };
        pageViews = new ArrayList<ImageView>();
        // guideViews gets the same length as guideImageIds; onPageSelected reads only its length
        // as the page count.
        guideViews = new ImageView[guideImageIds.length];

        for (int id : guideImageIds) {
            ImageView view = new ImageView(mContext);
            view.setBackgroundResource(id);
            pageViews.add(view);
        }

        adapter = new ImageListPagerAdapter(pageViews);

        viewPager.setAdapter(adapter);
        // 设置监听，更新指示器并控制进入按钮的显示
        viewPager.setOnPageChangeListener(this);
        // The indicator count must match the adapter's page count, three here, so positions map
        // one-to-one.
        mPagerIndicator.setCount(guideImageIds.length);
    }

    /**
     * 此方法是在状态改变的时候调用
     * 其中arg0这个参数有三种状态（0，1，2）。arg0 ==1的时辰默示正在滑动，
     * arg0==2的时辰默示滑动完毕了，arg0 ==0的时辰默示什么都没做。
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the leftmost visible page and v the fraction (0 to 1) scrolled toward the next,
        // letting the indicator follow the drag smoothly.
        mPagerIndicator.setPosition(i, v);
    }

    /**
     * 选中最后一页时显示进入按钮，其他页隐藏。
     */
    @Override
    public void onPageSelected(int arg0) {
        // With three images the last index is 2, so the enter image shows only on page 2; swiping
        // back hides it again.
        if (arg0 == guideViews.length - 1) {
            imageGuide.setVisibility(View.VISIBLE);
        } else {
            imageGuide.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imageGuide)
    public void onClick(View view) {
        // Stops a quick second tap from starting MainActivity twice before finish takes effect.
        if (AppUtils.isRepeatedClick()) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it;
        // finish then drops the guide so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
