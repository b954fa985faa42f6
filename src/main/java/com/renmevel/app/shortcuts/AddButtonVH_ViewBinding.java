/*
 * Binds the row views of an AddButtonVH holder. The constructor looks up each view by id inside
 * the given source view and stores it in the holder's fields, and unbind later clears those
 * fields. unbind can run once per binding object, since the stored target also marks whether the
 * bindings are still live.
 */
package com.renmevel.app.shortcuts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class AddButtonVH_ViewBinding implements Unbinder {
  private AddButtonVH target;

  @UiThread
  public AddButtonVH_ViewBinding(AddButtonVH target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent;
    // shadow and divider are taken as plain Views with no cast.
    target.shadow = Utils.findRequiredView(source, R.id.bg_shadow, "field 'shadow'");
    target.image = Utils.findRequiredViewAsType(source, R.id.bg_shortcut, "field 'image'", ImageView.class);
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.btn_execute, "field 'buttonAction'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconShowOnWatch = Utils.findRequiredViewAsType(source, R.id.icon_show_on_watch, "field 'iconShowOnWatch'", ImageView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", ImageButton.class);
    target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.button_remove, "field 'buttonRemove'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddButtonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call hit the check above and
    // throw.
    this.target = null;

    target.shadow = null;
    target.image = null;
    target.buttonAction = null;
    target.title = null;
    target.iconShowOnWatch = null;
    target.buttonEdit = null;
    target.buttonRemove = null;
    target.progressBar = null;
    target.divider = null;
  }
}
