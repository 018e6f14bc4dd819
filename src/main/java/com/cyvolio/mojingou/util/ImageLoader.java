/*
 * Loads remote images into ImageViews and prefetches them with Picasso, and does nothing at all
 * when the context is null.
 */
package com.cyvolio.mojingou.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * @describe 图片加载及预取
 */
public class ImageLoader {

    /**
     * 如果调用了本方法，在图片加载出来之前，不会有占位图显示。
     */
    public static void load(Context context, ImageView imageView, String url) {
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                // An empty URL leaves the view untouched, so it keeps whatever image it showed
                // before.
                Picasso.with(context).load(url).into(imageView);
            }
        }
    }

    public static void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        if (context != null) {
            if (TextUtils.isEmpty(url)) { // 没有地址时直接显示占位图
                imageView.setImageResource(placeholderResId);
            } else {
                // NO_CACHE and NO_STORE mean this image is neither read from nor written to the
                // memory cache. fit() scales the image to the view's measured size, so the load
                // waits until the view has been laid out.
                Picasso.with(context).load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit()
                        .placeholder(placeholderResId).error(errorResId).noFade()
                        .into(imageView);
            }
        }
    }

    /**
     * 把 url 对应的图片预取出来，
     * 这样的话，如果在展示图片的时候，URL 还是原来的 URL，图片就不用再从网络下载。
     */
    public static void prefetch(Context context, String url) {
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(context).load(url).fetch();
            }
        }
    }

    public static void prefetchWithCallback(Context context, String url, Callback callback) {
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                // The callback is never invoked when the context is null or the URL is empty.
                Picasso.with(context).load(url).fetch(callback);
            }
        }
    }
}
