/*
 * Connects the password step's views to Register2Activity: bind fills the title bar and both
 * password fields and puts a debounced listener on the register button that calls the activity's
 * onClick; unbind clears the three fields.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.groupview.TitleBar;

public class Register2Activity$$ViewBinder<T extends Register2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editPasswrod1, "field 'editPasswrod1'");
    target.editPasswrod1 = finder.castView(view, R.id.editPasswrod1, "field 'editPasswrod1'");
    view = finder.findRequiredView(source, R.id.editPasswrod2, "field 'editPasswrod2'");
    target.editPasswrod2 = finder.castView(view, R.id.editPasswrod2, "field 'editPasswrod2'");
    // The register button has no field, so only its listener is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.editPasswrod1 = null;
    target.editPasswrod2 = null;
  }
}
