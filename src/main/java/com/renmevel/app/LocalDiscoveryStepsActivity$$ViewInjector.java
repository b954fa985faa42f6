/*
 * Binds the activity's three views by id from the inflated layout. findRequiredView fails on any
 * missing id, castView checks that the two text fields are TextViews, and the loading view is kept
 * as a plain View; reset clears all three references.
 */
package com.renmevel.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmevel.R;

public class LocalDiscoveryStepsActivity$$ViewInjector<T extends com.renmevel.app.LocalDiscoveryStepsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_ld_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_ld_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_ld_steps, "field 'textSteps'");
    target.textSteps = (TextView) finder.castView(view, R.id.text_ld_steps, "field 'textSteps'");
    view = finder.findRequiredView(source, R.id.image_ld_loading, "field 'loading'");
    // No cast is needed here because the field is declared as View.
    target.loading = view;
  }

  @Override public void reset(T target) {
    target.textTitle = null;
    target.textSteps = null;
    target.loading = null;
  }
}
