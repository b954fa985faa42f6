/*
 * Binds LoginActivity's layout views to its fields and wires the submit and forgot-password
 * buttons to their handler methods. inject() looks each view up by id through the Finder, casting
 * it where the field is typed narrower than View. reset() clears the field references afterwards.
 */
package com.renmevel.app.login;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmevel.R;

public class LoginActivity$$ViewInjector<T extends com.renmevel.app.login.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted description names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.layout_container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.edit_username, "field 'viewUsername'");
    target.viewUsername = finder.castView(view, R.id.edit_username, "field 'viewUsername'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'viewPassword'");
    target.viewPassword = finder.castView(view, R.id.edit_password, "field 'viewPassword'");
    view = finder.findRequiredView(source, R.id.container_login, "field 'containerLogin'");
    target.containerLogin = view;
    // This one lookup serves both the submit field and the OnClickSubmitButton handler, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'submit' and method 'OnClickSubmitButton'");
    target.submit = finder.castView(view, R.id.button_submit, "field 'submit'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClickSubmitButton();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loading'");
    target.loading = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The forgot-password button has no field, only a click handler, so it is looked up just to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.button_forgot_password, "method 'OnClickForgotPasswordButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClickForgotPasswordButton();
        }
      });
  }

  @Override public void reset(T target) {
    // Only fields are nulled. The click listeners stay attached to their views.
    target.container = null;
    target.viewUsername = null;
    target.viewPassword = null;
    target.containerLogin = null;
    target.submit = null;
    target.loading = null;
    target.toolbar = null;
  }
}
