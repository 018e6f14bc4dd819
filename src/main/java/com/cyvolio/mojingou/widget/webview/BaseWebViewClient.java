/*
 * Sorts page navigations by scheme and decides who handles each. Subclasses override reload() to
 * refresh their content.
 */
package com.cyvolio.mojingou.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvolio.mojingou.ui.page.webview.JsbridgeCallback;
import com.cyvolio.mojingou.util.UrlRouter;

/**
 * http/https 页面留在 WebView 内打开；加载失败页（assets/html/loadfail.html）的重试链接
 * RELOAD_URL 交给 reload()；其他链接交给 UrlRouter 和 JsbridgeCallback 处理。
 * context 须为 Activity。
 */
public class BaseWebViewClient extends WebViewClient {

    public static final String RELOAD_URL = "app://reload";

    private Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the page itself; returning true tells it the app
        // handled the url.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (url.startsWith(RELOAD_URL)) {
            reload();
            return true;
        }
        // The cast throws ClassCastException if a non-Activity context was passed in.
        Activity activity = (Activity) context;
        UrlRouter.route(activity, url, new JsbridgeCallback(activity));
        return true;
    }

    /**
     * 加载失败页请求重新加载时调用，页面在此重新加载自己的内容。
     */
    public void reload() {
    }
}
