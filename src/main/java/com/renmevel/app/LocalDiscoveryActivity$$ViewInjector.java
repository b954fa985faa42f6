/*
 * Binds the activity's view fields to views in its inflated layout and wires the search button's
 * click to onClickSearch. inject looks up each id through the finder, which fails with the quoted
 * field description when a required view is absent, and casts typed views to the field's type.
 * reset sets every bound field back to null.
 */
package com.renmevel.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmevel.R;

public class LocalDiscoveryActivity$$ViewInjector<T extends LocalDiscoveryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.button_ld, "field 'buttonLD' and method 'onClickSearch'");
    target.buttonLD = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap triggers onClickSearch once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.text_ld_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_ld_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_ld_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_ld_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_ld, "field 'imageLD'");
    target.imageLD = finder.castView(view, R.id.image_ld, "field 'imageLD'");
    view = finder.findRequiredView(source, R.id.text_ld_search, "field 'textSearch'");
    target.textSearch = finder.castView(view, R.id.text_ld_search, "field 'textSearch'");
  }

  @Override public void reset(T target) {
    target.container = null;
    target.buttonLD = null;
    target.textTitle = null;
    target.textDescription = null;
    target.imageLD = null;
    target.textSearch = null;
  }
}
