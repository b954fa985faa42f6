/*
 * Binds the tags HashtagView of a FieldDeviceChoiceContainer and routes clicks on the get_devices
 * view to the container's getDevices. The clicked view is kept so unbind can remove the listener
 * as well as clear the field.
 */
package com.renmevel.app.cards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.greenfrvr.hashtagview.HashtagView;
import com.renmevel.R;

public class FieldDeviceChoiceContainer_ViewBinding implements Unbinder {
  private FieldDeviceChoiceContainer target;

  /**
   * Stored only so unbind can detach the click listener; the target never receives it.
   */
  private View view2131296370;

  @UiThread
  public FieldDeviceChoiceContainer_ViewBinding(FieldDeviceChoiceContainer target) {
    this(target, target);
  }

  @UiThread
  public FieldDeviceChoiceContainer_ViewBinding(final FieldDeviceChoiceContainer target, View source) {
    this.target = target;

    View view;
    target.tags = Utils.findRequiredViewAsType(source, R.id.devices, "field 'tags'", HashtagView.class);
    view = Utils.findRequiredView(source, R.id.get_devices, "method 'getDevices'");
    view2131296370 = view;
    // The debouncing listener ignores a repeated tap that arrives while an earlier one is still
    // being handled, so a quick double tap calls getDevices once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getDevices(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldDeviceChoiceContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tags = null;

    // Removing the listener drops the listener's captured reference to the target.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
