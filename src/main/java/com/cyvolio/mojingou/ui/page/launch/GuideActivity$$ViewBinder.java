/*
 * Binds GuideActivity's view fields to its layout and wires the enter image's click to the
 * activity's onClick. bind looks up each id with findRequiredView, casts the view to the field's
 * type and assigns it; unbind nulls the same three fields so the activity stops holding the views.
 */
package com.cyvolio.mojingou.ui.page.launch;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.viewpager.autoscroll.AutoScrollViewPager;
import com.cyvolio.mojingou.widget.viewpager.indicator.PagerIndicator;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.pagerIndicate1, "field 'mPagerIndicator'");
        target.mPagerIndicator = finder.castView(view, R.id.pagerIndicate1, "field 'mPagerIndicator'");
        // The lookup is required, so a layout without imageGuide fails here; the description names
        // both the field and the click method for that error.
        view = finder.findRequiredView(source, R.id.imageGuide, "field 'imageGuide' and method 'onClick'");
        target.imageGuide = finder.castView(view, R.id.imageGuide, "field 'imageGuide'");
        // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.mPagerIndicator = null;
        target.imageGuide = null;
    }
}
