/*
 * Binds the swipe container and its list into the recycler fragment's fields, and nulls both on
 * unbind. The list is looked up under the swipe_target id rather than an id named after the field.
 * Either lookup fails at bind time if its view is missing or has another type.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyvolio.mojingou.R;

public class BaseSimpleRecyclerFragment$$ViewBinder<T extends BaseSimpleRecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
