/*
 * Binds a view holder's action container and show-more button from its item view, and unbind
 * clears them. Unlike the activity binding, this one attaches no click listener, so any click
 * handling is left to ShortcutsVH.
 */
package com.renmevel.app.shortcuts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class ShortcutsVH_ViewBinding implements Unbinder {
  private ShortcutsVH target;

  @UiThread
  public ShortcutsVH_ViewBinding(ShortcutsVH target, View source) {
    this.target = target;

    // Both lookups are required, so binding fails as soon as the row layout lacks either id.
    target.containerShortcuts = Utils.findRequiredViewAsType(source, R.id.container_actions, "field 'containerShortcuts'", ViewGroup.class);
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'btnShowMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutsVH target = this.target;
    // The null target acts as a one-use flag, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerShortcuts = null;
    target.btnShowMore = null;
  }
}
