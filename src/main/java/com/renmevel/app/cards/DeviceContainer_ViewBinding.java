/*
 * Looks up the image, text and checkbox views inside a DeviceContainer, stores them in its fields,
 * and sets them back to null on unbind.
 */
package com.renmevel.app.cards;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class DeviceContainer_ViewBinding implements Unbinder {
  private DeviceContainer target;

  @UiThread
  public DeviceContainer_ViewBinding(DeviceContainer target) {
    // The container is itself a View, so it serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public DeviceContainer_ViewBinding(DeviceContainer target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The text and checkbox ids come from library R classes, so the item layout must use those
    // exact ids or binding throws.
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceContainer target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.checkBox = null;
  }
}
