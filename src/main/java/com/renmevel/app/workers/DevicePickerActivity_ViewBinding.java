/*
 * Looks up the views of a DevicePickerActivity by resource id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root view. Each lookup throws if its id is missing or
 * the view is not of the expected class, so a layout change that drops or retypes one of these
 * views makes binding fail. unbind sets the fields back to null and may run only once per binding.
 */
package com.renmevel.app.workers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;
import com.renmevel.util.ui.ClearableEditText;

public class DevicePickerActivity_ViewBinding implements Unbinder {
  private DevicePickerActivity target;

  @UiThread
  public DevicePickerActivity_ViewBinding(DevicePickerActivity target) {
    // The decor view holds the activity's layout only after its content view is set, so binding
    // earlier makes the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePickerActivity_ViewBinding(DevicePickerActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view is absent or has
    // another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.layout_loading_devices, "field 'progressBar'", ProgressBar.class);
    target.devicePickerLayout = Utils.findRequiredViewAsType(source, R.id.device_picker_layout, "field 'devicePickerLayout'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view with this id must be a ClearableEditText or a subclass of it, not just any
    // EditText.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'editTextSearch'", ClearableEditText.class);
    target.editTextSearchImg = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'editTextSearchImg'", ImageView.class);
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'editGroupName'", EditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.worker_button_next, "field 'buttonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePickerActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of writing nulls into the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.devicePickerLayout = null;
    target.recyclerview = null;
    target.editTextSearch = null;
    target.editTextSearchImg = null;
    target.editGroupName = null;
    target.buttonNext = null;
  }
}
