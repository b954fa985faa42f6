/*
 * Looks up four views of a ProductDetailsActivity by resource id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root. Utils.findRequiredViewAsType throws if
 * a view is missing or has the wrong type, naming the field in its message.
 */
package com.renmevel.app.cards.productdetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'productImageView'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'recycler'", RecyclerView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the held target first makes any second unbind call throw at the null check. The
    // activity's view fields are then nulled so it no longer holds the views.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.productImageView = null;
    target.recycler = null;
    target.mBtnRetry = null;
  }
}
