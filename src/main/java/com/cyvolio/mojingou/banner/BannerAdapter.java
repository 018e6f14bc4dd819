/*
 * Feeds a ViewPager with one image page per home-page banner. setBanners copies the list into the
 * adapter's own list and notifies the pager, which then calls getCount and instantiateItem. Each
 * page is inflated, has the banner image loaded through Picasso, is wired to open a web page with
 * the banner's title and URL, and is added to the container. destroyItem removes the page again.
 */
package com.cyvolio.mojingou.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.ui.page.webview.WebViewActivity;
import com.evvozo.gold.vo.proto.HomePage;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<HomePage.Banner> banners = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateBanner(container, position);
    }

    public void setBanners(List<HomePage.Banner> banners) {
        // A null list is ignored and the current banners stay shown; an empty list clears them.
        if (banners != null) {
            this.banners.clear();
            this.banners.addAll(banners);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough.
        return view == object;
    }

    public ImageView instantiateBanner(ViewGroup container, final int position) {
        ImageView bannerView =
                (ImageView) View.inflate(container.getContext(), R.layout.item_banner, null);
        // position must be below banners.size(), which getCount reports to the pager.
        final HomePage.Banner banner = banners.get(position);
        Picasso.with(container.getContext()).load(banner.getImage())
                .into(bannerView);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is the one this page was made for, even if setBanners has since
                // replaced the list.
                view.getContext().startActivity(WebViewActivity.newIntent(view.getContext(),
                        banner.getTitle(), banner.getUrl()));
            }
        });
        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
