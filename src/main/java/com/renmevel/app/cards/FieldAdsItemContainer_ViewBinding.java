/*
 * Looks up the image, label and priceRange views inside a FieldAdsItemContainer, stores them in
 * its fields, and sets them back to null on unbind.
 */
package com.renmevel.app.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class FieldAdsItemContainer_ViewBinding implements Unbinder {
  private FieldAdsItemContainer target;

  @UiThread
  public FieldAdsItemContainer_ViewBinding(FieldAdsItemContainer target) {
    // The container is itself a View, so it is both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public FieldAdsItemContainer_ViewBinding(FieldAdsItemContainer target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // Both text fields must resolve to TextViews, or the typed lookup throws.
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.price_range, "field 'priceRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldAdsItemContainer target = this.target;
    // Rejects a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.label = null;
    target.priceRange = null;
  }
}
