/*
 * Connects the first registration screen's layout views to the activity's fields and its click
 * handling. bind looks up each required view by id, casts it into the matching field, and for the
 * submit button and the get-code text also attaches a DebouncingOnClickListener that forwards the
 * tap to the activity's single onClick method. unbind clears the five fields again.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.textview.RoundButton;

public class Register1Activity$$ViewBinder<T extends Register1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.editPhoneNumber, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.btnSubmitPhone, "field 'btnSubmitPhone' and method 'onClick'");
    target.btnSubmitPhone = finder.castView(view, R.id.btnSubmitPhone, "field 'btnSubmitPhone'");
    // Both listeners call the same target.onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textGetVerificationCode, "field 'textGetVerificationCode' and method 'onClick'");
    target.textGetVerificationCode = finder.castView(view, R.id.textGetVerificationCode, "field 'textGetVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editVerificationCode, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.editVerificationCode, "field 'editVerificationCode'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.titleBar = null;
    target.editPhoneNumber = null;
    target.btnSubmitPhone = null;
    target.textGetVerificationCode = null;
    target.editVerificationCode = null;
  }
}
