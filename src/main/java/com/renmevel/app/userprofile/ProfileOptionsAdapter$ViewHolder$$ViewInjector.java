/*
 * Binds a profile option row's icon and name views into a ViewHolder's fields, and nulls both
 * fields again on reset.
 */
package com.renmevel.app.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmevel.R;

public class ProfileOptionsAdapter$ViewHolder$$ViewInjector<T extends ProfileOptionsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is not found in
    // the source view.
    view = finder.findRequiredView(source, R.id.profile_option_icon, "field 'optionIcon'");
    target.optionIcon = finder.castView(view, R.id.profile_option_icon, "field 'optionIcon'");
    view = finder.findRequiredView(source, R.id.profile_option_name, "field 'optionName'");
    target.optionName = finder.castView(view, R.id.profile_option_name, "field 'optionName'");
  }

  @Override public void reset(T target) {
    target.optionIcon = null;
    target.optionName = null;
  }
}
