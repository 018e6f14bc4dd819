/*
 * Builds a dialog in the dialogFullscreen style that shows a web page, sized to 90% of the screen
 * in each direction. Callers set the URL on a Builder and then call create. create inflates the
 * layout, makes the close image dismiss the dialog, applies the WebView settings and starts
 * loading the URL before it returns the dialog.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.webview.CookieProgressWebView;

public class WebViewDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private WebViewDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public static class Builder {

        @Bind(R.id.imageClose)
        ImageView imageClose;
        @Bind(R.id.webView)
        CookieProgressWebView webView;

        private Context mContext;
        private String url = "";

        public Builder(Context context) {
            this.mContext = context;
        }

        public WebViewDialog create() {

            View layout = View.inflate(mContext, R.layout.dialog_webview, null);
            // Created before the click listener so the listener can capture it and dismiss it.
            final WebViewDialog dialog = new WebViewDialog(mContext, R.style.dialogFullscreen);
            imageClose = layout.findViewById(R.id.imageClose);
            webView = layout.findViewById(R.id.webView);
            imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // mContext must be an Activity here, or this cast fails. For example, a 1080 by 1920
            // display gives a window 972 wide and 1728 tall.
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.height = (int) (display.getHeight() * 0.9);
            lp.width = (int) (display.getWidth() * 0.9);
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(layout);

            webViewSetting();
            // url is read only once, here, so setUrl must be called before create for the dialog
            // to load it.
            webView.loadUrl(url);
            return dialog;
        }

        @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
        private void webViewSetting() {
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            webView.addJavascriptInterface(this,"demo");	//当为JS提供了此接口后，则JS侧可直接通过“demo.xxx”，调用Android提供的方法
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Together with the transparent color, this makes the WebView's own background fully
            // clear.
            webView.getBackground().setAlpha(0); // 设置背景
            setting.setSupportZoom(true);
            setting.setBuiltInZoomControls(false);
            setting.setUseWideViewPort(true);
            setting.setTextSize(WebSettings.TextSize.NORMAL);
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            setting.setLoadWithOverviewMode(true);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
