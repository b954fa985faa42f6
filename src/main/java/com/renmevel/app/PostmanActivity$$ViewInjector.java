/*
 * Binds the postman_close view of PostmanActivity's inflated layout to its closeView field,
 * failing if the view is missing, and sets the field back to null on reset.
 */
package com.renmevel.app;

import android.view.View;

import butterknife.ButterKnife;

import com.renmevel.R;

public class PostmanActivity$$ViewInjector<T extends PostmanActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.postman_close, "field 'closeView'");
    target.closeView = view;
  }

  @Override public void reset(T target) {
    target.closeView = null;
  }
}
