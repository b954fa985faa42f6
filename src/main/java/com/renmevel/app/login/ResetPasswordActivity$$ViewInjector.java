/*
 * ButterKnife injector that looks up each view of the reset-password screen by id and stores it in
 * the matching field of the target activity. It also wires the submit button to
 * OnClickSubmitButton, and reset clears all six fields again. Every lookup is required, so an id
 * missing from the source makes the finder fail with the quoted field description instead of
 * leaving a null.
 */
package com.renmevel.app.login;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmevel.R;

public class ResetPasswordActivity$$ViewInjector<T extends ResetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.edit_username, "field 'viewUsername'");
    // castView converts the found View to the field's declared type, here EditText, and the
    // description names the field in the error if the cast fails.
    target.viewUsername = finder.castView(view, R.id.edit_username, "field 'viewUsername'");
    view = finder.findRequiredView(source, R.id.container_login, "field 'containerLogin'");
    target.containerLogin = view;
    view = finder.findRequiredView(source, R.id.button_submit, "field 'submit' and method 'OnClickSubmitButton'");
    target.submit = finder.castView(view, R.id.button_submit, "field 'submit'");
    // The debouncing listener drops repeat clicks until the main thread has handled the previous
    // one, so rapid taps do not start several submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickSubmitButton();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'loading'");
    target.loading = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    // Dropping the references here means the activity no longer holds views that are being torn
    // down.
    target.container = null;
    target.viewUsername = null;
    target.containerLogin = null;
    target.submit = null;
    target.loading = null;
    target.toolbar = null;
  }
}
