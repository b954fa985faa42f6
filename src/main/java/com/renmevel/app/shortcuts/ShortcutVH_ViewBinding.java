/*
 * Binds a ShortcutVH holder to views found by id within its item view and releases them on unbind.
 * Compared with the add-button binding, it has no shadow or divider and adds executeFeedback, a
 * TextView taken from text_done.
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

public class ShortcutVH_ViewBinding implements Unbinder {
  private ShortcutVH target;

  @UiThread
  public ShortcutVH_ViewBinding(ShortcutVH target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the result to the given class, throwing
    // IllegalStateException that names the quoted field if the view is missing or of another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.bg_shortcut, "field 'image'", ImageView.class);
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.btn_execute, "field 'buttonAction'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconShowOnWatch = Utils.findRequiredViewAsType(source, R.id.icon_show_on_watch, "field 'iconShowOnWatch'", ImageView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", ImageButton.class);
    target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.button_remove, "field 'buttonRemove'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.executeFeedback = Utils.findRequiredViewAsType(source, R.id.text_done, "field 'executeFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutVH target = this.target;
    // A second unbind on the same binding object throws here, because the first call already set
    // the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.buttonAction = null;
    target.title = null;
    target.iconShowOnWatch = null;
    target.buttonEdit = null;
    target.buttonRemove = null;
    target.progressBar = null;
    target.executeFeedback = null;
  }
}
