/*
 * Copies the views of an inflated login layout into a LoginFragment's fields by resource id. Each
 * lookup is required, so a view tree lacking any of the seven ids makes inject fail with the
 * quoted field description. castView narrows the two icon views to TextView.
 */
package com.renmevel.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmevel.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.login_facebook, "field 'facebookLayout'");
    target.facebookLayout = view;
    view = finder.findRequiredView(source, R.id.login_googleplus, "field 'googleLayout'");
    target.googleLayout = view;
    view = finder.findRequiredView(source, R.id.button_sign_in, "field 'buttonSignIn'");
    target.buttonSignIn = view;
    view = finder.findRequiredView(source, R.id.button_sign_up, "field 'buttonSignUp'");
    target.buttonSignUp = view;
    view = finder.findRequiredView(source, R.id.text_facebook, "field 'iconFacebook'");
    target.iconFacebook = finder.castView(view, R.id.text_facebook, "field 'iconFacebook'");
    view = finder.findRequiredView(source, R.id.text_google, "field 'iconGoogle'");
    target.iconGoogle = finder.castView(view, R.id.text_google, "field 'iconGoogle'");
  }

  /**
   * Nulling every binding lets the old view tree be released while the fragment lives on. The
   * fields stay null until the next inject.
   */
  @Override public void reset(T target) {
    target.container = null;
    target.facebookLayout = null;
    target.googleLayout = null;
    target.buttonSignIn = null;
    target.buttonSignUp = null;
    target.iconFacebook = null;
    target.iconGoogle = null;
  }
}
