/*
 * Pages a fixed list of ImageViews. Each position is shown by adding that same ImageView to the
 * pager and is removed when the pager discards the page. The view itself serves as the page key,
 * which isViewFromObject compares by identity.
 */
package com.cyvolio.mojingou.widget.viewpager.autoscroll;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageListPagerAdapter extends PagerAdapter {

	private List<ImageView> images = new ArrayList<ImageView>();

	/**
	 * The caller's list is stored rather than copied, so later changes to it must be followed by
	 * notifyDataSetChanged to keep getCount in step.
	 */
	public ImageListPagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override	
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(images.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(images.get(position));
		return images.get(position);
	}

}
