/*
 * Shows a web flow in a full activity with a title bar, using the "url" and "title" extras from
 * newIntent or newTaskIntent. Offline, loadUrl falls back to LoadFailPage. Otherwise URLs under
 * ApiUrls.baseUrl get the app's PostParaMap parameters appended as a query string, and other URLs
 * load unchanged. The page client checks each navigation start, and when the close page is reached
 * it posts a reload event through EventPoster and finishes the activity. Script can set the title
 * through the "demo" bridge, and back navigation exits at once on whitelisted URLs and otherwise
 * walks the WebView history.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Keep;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvolio.mojingou.BuildConfig;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.config.LoadFailPage;
import com.cyvolio.mojingou.config.UrlWhitelist;
import com.cyvolio.mojingou.event.EventPoster;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeActivity;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.webview.BaseWebViewClient;
import com.cyvolio.mojingou.widget.webview.CookieProgressWebView;
import com.cyvolio.tool.utils.NetworkUtils;

public class WebViewOpenAccountActivity extends BaseSwipeActivity{

    @Bind(R.id.webView)
    CookieProgressWebView webView;
    @Bind(R.id.webViewLinearLayout)
    LinearLayout webViewLinearLayout;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Read from the extras in initView and must be non-null for loadUrl. The query parameters are
     * added on each load and never stored back here.
     */
    private String indexUrl = "";
    private String title = "";

    private WebSettings setting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public static Intent newIntent(Context context,String title, String url) {
        Intent intent = new Intent(context, WebViewOpenAccountActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent newTaskIntent(Context context,String title, String url) {
        Intent intent = new Intent(context, WebViewOpenAccountActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void initView() {
        // Settings and the page client are attached before the first loadUrl below.
        webViewSetting();
        indexUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleBar.setTitleBarText(title);
        titleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadUrl();
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void webViewSetting() {
        setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // Page script sees this activity as "demo"; setTitleText is its only @JavascriptInterface
        // method.
        webView.addJavascriptInterface(this,"demo");	//当为JS提供了此接口后，则JS侧可直接通过“demo.xxx”，调用Android提供的方法
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webViewClient);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        String ua = setting.getUserAgentString();
        setting.setUserAgentString(ua + "; app/weipan-" + PostParaMap.getAppType() + "-" + PostParaMap.getAppVersion());
        if (BuildConfig.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CookieProgressWebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Created as a field initializer during construction, so it is ready when webViewSetting
     * installs it. A reload from BaseWebViewClient goes back through loadUrl, which appends fresh
     * parameters again.
     */
    private WebViewClient webViewClient = new BaseWebViewClient(mContext) {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Matched as a substring when each navigation starts, so any URL containing this path,
            // with any host or query, ends the flow. A reload event is posted for other listeners
            // and then the activity finishes.
            if (url.contains("gold/virtualexchange/account/close.htm")) {
                EventPoster.postReloadEvent();
                finish();
            }
        }

        @Override
        public void reload() {
            loadUrl();
        }
    };

    @Override
    public void onBackPressed() {
        String currentUrl = webView.getUrl();
        // When the current URL is whitelisted, the screen closes directly instead of going back
        // through the history.
        if (UrlWhitelist.getInstance().isUrlAllowed(currentUrl)) {
            finish();
            return;
        }
        if (webView.canGoBack() == true) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before destroy, which the platform requires of a
        // WebView being destroyed.
        webViewLinearLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Keep
    @JavascriptInterface
    public void setTitleText(final String text) {
        logd("webView 设置Tilte:--------->" + text);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // titleBar is null once the binder's unbind has run, so a late call from script is
                // dropped.
                if (titleBar != null) {
                    titleBar.setTitleBarText(text);
                }
            }
        });
    }


    private void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            webView.loadUrl(LoadFailPage.loadFailUrl);
        } else {
            // Only addresses under the API base, in either https or http form, receive the app
            // parameters.
            if (urlStartWith(indexUrl, ApiUrls.baseUrl)) {
                PostParaMap webparam = new PostParaMap();
                String webUrl;
                // Chooses the separator. With an existing query, page?id=3 becomes page?id=3&
                // followed by the parameters; without one, page becomes page? followed by the
                // parameters.
                if (indexUrl.contains("?")) {
                    webUrl = indexUrl + "&" + webparam.toWebParamString();
                } else {
                    webUrl = indexUrl + "?" + webparam.toWebParamString();
                }
                logd("url = " + webUrl);
                webView.loadUrl(webUrl);
            } else {
                logd("url = " + indexUrl);
                webView.loadUrl(indexUrl);
            }
        }
    }

    private boolean urlStartWith(String url, String baseUrl) {
        return (url.startsWith(baseUrl) || url.startsWith(baseUrl.replace("https://", "http://")));
    }
}
