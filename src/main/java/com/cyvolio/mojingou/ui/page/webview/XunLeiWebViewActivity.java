/*
 * Hosts a login page in a web view and returns its outcome to the calling activity as a result
 * code. initView configures the web view, registers this object as the JavaScript interface
 * "stub", and loads either the OAuth URL or, when offline, a fallback page. The page reports its
 * outcome by calling jsMethod with a JSON string, which fills status, isBindPhone and data. The
 * next page start or finish then reads status and ends the activity with result 13, 14 or 15.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.config.LoadFailPage;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeActivity;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.webview.CookieProgressWebView;
import com.cyvolio.mojingou.widget.webview.BaseWebViewClient;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 迅雷登录webView
 */

public class XunLeiWebViewActivity extends BaseSwipeActivity {

    private String title = "";

    private WebSettings setting;

    /**
     * Stays -1 until the page reports a value; only 0 and 1 make the page callbacks end the
     * activity, and any other value lets browsing continue.
     */
    private int status = -1; //状态

    private int isBindPhone = -1;

    private String message = "";

    private String data;

    @Bind(R.id.webView)
    CookieProgressWebView webView;
    @Bind(R.id.webViewLinearLayout)
    LinearLayout webViewLinearLayout;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, XunLeiWebViewActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void initView() {
        // The settings, the JavaScript bridge and the client must be in place before the first
        // loadUrl below, or the first page would load without them.
        webViewSetting();
        title = getIntent().getStringExtra("title");
        titleBar.setTitleBarText(title);
        titleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            webView.loadUrl(LoadFailPage.loadFailUrl);
        } else {
            webView.loadUrl(ApiUrls.oauthUrl);
        }
    }


    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @SuppressWarnings("NewApi")
    private void webViewSetting() {
        setting = webView.getSettings();
        //支持js
        setting.setJavaScriptEnabled(true);//启用支持javascript
        // Page scripts reach jsMethod under the name "stub".
        webView.addJavascriptInterface(this, "stub");
        //支持缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        //支持内容重新布局
        setting.setUseWideViewPort(true);
        //设置字体大小
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webViewClient);
        logd("UserAgent: " + webView.getSettings().getUserAgentString());
    }


    /**
     * Built in a field initializer; mContext already refers to this activity, because superclass
     * field initializers run before this class's.
     */
    private WebViewClient webViewClient = new BaseWebViewClient(mContext) {
        @Override
        @Keep
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            logd("urlStarted:" + url);
            // Both callbacks check status, so a value reported by jsMethod takes effect at the
            // next page start or finish after it arrives.
            if (status == 1) {
                loadXunleiBindPhoneNumber();
            } else if (status == 0) {
                setResult(13, getIntent());
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            logd("urlFinished:" + url);
            if (status == 1) {
                loadXunleiBindPhoneNumber();
                AnalyticsHelper.recordEvent(XunLeiWebViewActivity.this,"xunleiAuthLoginSuccess");
            } else if (status == 0) {
                setResult(13, getIntent());
                finish();
            }
        }


        @Override
        @Keep
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error replaces the page with the fallback page.
            view.loadUrl(LoadFailPage.loadFailUrl);
        }
    };


    /**
     * Example: {"status":1,"message":"ok","isBindPhone":0,"data":"t"} sets status 1, isBindPhone 0
     * and data "t". The next page callback then calls loadXunleiBindPhoneNumber, which returns
     * result 14 carrying "t". Keys are read in order, so if a later key is missing, the fields
     * before it keep their new values.
     */
    @Keep
    @JavascriptInterface
    public void jsMethod(String jsData) {
        LogUtil.logDebugTagged(TAG, "js返回结果:" + jsData);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsData);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            isBindPhone = jsonObject.getInt("isBindPhone");
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Keep
    public void loadXunleiBindPhoneNumber() {
        Intent intent = getIntent();
        intent.putExtra("data", data);
        // The launching intent is reused as the result data, with the new data extra added; when
        // isBindPhone is neither 0 nor 1, no result is set but the activity still finishes.
        if (isBindPhone == 0) {
            setResult(14, intent);
        } else if (isBindPhone == 1) {
            setResult(15, intent);
        }
        finish();
    }


    //退出页面，在结束这个页面时，停用并移除WebView。
    @Override
    public void onDestroy() {
        // This runs before super.onDestroy, because that call unbinds the views through
        // ButterKnife and leaves these fields null.
        webViewLinearLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
