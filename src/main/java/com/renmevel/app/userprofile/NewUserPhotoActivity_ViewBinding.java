/*
 * Finds the photo image view and three buttons of a NewUserPhotoActivity in its layout and stores
 * them in the activity's fields. unbind clears those four fields. No click listeners are attached
 * here, so button handling is left to the activity. The views must be present in the given root
 * when binding, or the lookup throws.
 */
package com.renmevel.app.userprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class NewUserPhotoActivity_ViewBinding implements Unbinder {
  private NewUserPhotoActivity target;

  @UiThread
  public NewUserPhotoActivity_ViewBinding(NewUserPhotoActivity target) {
    // Searches the whole window via its decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserPhotoActivity_ViewBinding(NewUserPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or its view is not of the named class.
    target.mProfileEditPhoto = Utils.findRequiredViewAsType(source, R.id.placeholder_photo_edit, "field 'mProfileEditPhoto'", ImageView.class);
    target.mProfileEditTakePhotoButton = Utils.findRequiredViewAsType(source, R.id.btn_photo_edit_take_photo, "field 'mProfileEditTakePhotoButton'", Button.class);
    target.mProfileEditChooseButton = Utils.findRequiredViewAsType(source, R.id.btn_photo_edit_choose_photo, "field 'mProfileEditChooseButton'", Button.class);
    target.mProfileEditSaveButton = Utils.findRequiredViewAsType(source, R.id.btn_photo_edit_save, "field 'mProfileEditSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserPhotoActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileEditPhoto = null;
    target.mProfileEditTakePhotoButton = null;
    target.mProfileEditChooseButton = null;
    target.mProfileEditSaveButton = null;
  }
}
