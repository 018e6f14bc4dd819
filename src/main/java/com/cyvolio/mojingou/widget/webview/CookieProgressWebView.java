/*
 * WebView that adds a horizontal ProgressBar as its own child and drives it from a
 * WebChromeClient. Before every loadUrl(String) call, it copies the app's session cookie for that
 * url into CookieManager so the page request carries it.
 */
package com.cyvolio.mojingou.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.network.CookieUtil;

/**
 * 带加载进度条的WebView：顶部一条细进度条随 onProgressChanged 前进，加载完隐藏；
 * loadUrl 前把 CookieUtil 为该 url 所在主机保存的会话 Cookie 写入 CookieManager。
 */
public class CookieProgressWebView extends WebView {

    private ProgressBar progressBar;

    public CookieProgressWebView(Context context) {
        this(context, null);
    }

    public CookieProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Uses WebView's AbsoluteLayout params: full width, web_progress_height tall, placed at x
        // 0, y 0, so the bar sits on the top edge.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.web_progress_height), 0, 0));
        addView(progressBar);
        // Setting another WebChromeClient later would replace this one and stop the progress
        // updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 and shown again for any lower value, so the bar reappears when a
                // new load starts.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        String cookie = CookieUtil.getSessionCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
        super.loadUrl(url);
    }
}
