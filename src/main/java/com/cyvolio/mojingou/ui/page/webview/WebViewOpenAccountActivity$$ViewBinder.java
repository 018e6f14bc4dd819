/*
 * Connects WebViewOpenAccountActivity's annotated view fields to its layout through ButterKnife.
 * bind fetches each required view by id and casts it into the matching field, and unbind sets all
 * three fields back to null.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.webview.CookieProgressWebView;

public class WebViewOpenAccountActivity$$ViewBinder<T extends WebViewOpenAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if this id is missing, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.webViewLinearLayout, "field 'webViewLinearLayout'");
    target.webViewLinearLayout = finder.castView(view, R.id.webViewLinearLayout, "field 'webViewLinearLayout'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.webViewLinearLayout = null;
    target.titleBar = null;
  }
}
