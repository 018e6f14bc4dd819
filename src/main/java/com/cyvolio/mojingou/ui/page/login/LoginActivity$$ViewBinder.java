/*
 * Connects LoginActivity's title bar, phone field and password field to the layout. Clicks on the
 * four buttons (login, XunLei login, find password and register) go through debouncing listeners
 * to the one onViewClicked method, which picks the action by view id. The buttons have no fields,
 * so unbind clears only the three fields.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.mojingou.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.editPassword, "field 'editPassword'");
    // findRequiredView fails at bind time if the layout lacks this id, even though no field keeps
    // the button.
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Each button gets its own listener instance, but all of them forward to the same method.
    view = finder.findRequiredView(source, R.id.btnXunLeiLogin, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnFindPassword, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnGoToRegister, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.editPhoneNumber = null;
    target.editPassword = null;
  }
}
