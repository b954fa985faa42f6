/*
 * Fills a NotificationsFragment's blank-state fields from an inflated view tree by resource id.
 * Each lookup is required, so a tree lacking any of the five ids makes inject fail with the quoted
 * field description. castView narrows four of them to their declared ImageView, TextView and
 * Button types.
 */
package com.renmevel.app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmevel.R;

public class NotificationsFragment$$ViewInjector<T extends NotificationsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.image_bank_state, "field 'imageBlankState'");
    target.imageBlankState = finder.castView(view, R.id.image_bank_state, "field 'imageBlankState'");
    view = finder.findRequiredView(source, R.id.text_title_blank_state, "field 'textTitleBlankState'");
    target.textTitleBlankState = finder.castView(view, R.id.text_title_blank_state, "field 'textTitleBlankState'");
    view = finder.findRequiredView(source, R.id.text_subtitle_blank_state, "field 'textSubtitleBlankState'");
    target.textSubtitleBlankState = finder.castView(view, R.id.text_subtitle_blank_state, "field 'textSubtitleBlankState'");
    view = finder.findRequiredView(source, R.id.button_blank_state, "field 'buttonBlankState'");
    target.buttonBlankState = finder.castView(view, R.id.button_blank_state, "field 'buttonBlankState'");
  }

  /**
   * Nulls all five bindings so the old views are not held after the view tree goes away. They are
   * unusable until the next inject.
   */
  @Override public void reset(T target) {
    target.rootView = null;
    target.imageBlankState = null;
    target.textTitleBlankState = null;
    target.textSubtitleBlankState = null;
    target.buttonBlankState = null;
  }
}
