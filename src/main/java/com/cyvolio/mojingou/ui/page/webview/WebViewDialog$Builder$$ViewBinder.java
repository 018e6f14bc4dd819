/*
 * Binds WebViewDialog.Builder's close image and WebView fields to a view source by id through
 * ButterKnife, and sets both back to null on unbind. The builder's create method assigns the same
 * fields itself with findViewById.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.webview.CookieProgressWebView;

public class WebViewDialog$Builder$$ViewBinder<T extends WebViewDialog.Builder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageClose, "field 'imageClose'");
    target.imageClose = finder.castView(view, R.id.imageClose, "field 'imageClose'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.imageClose = null;
    target.webView = null;
  }
}
