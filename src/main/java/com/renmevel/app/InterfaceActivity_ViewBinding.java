/*
 * Looks up views by id under a root view and stores them in InterfaceActivity fields, then clears
 * those fields again on unbind. The root defaults to the activity window's decor view. Most
 * lookups are required and fail when a view is missing, while a few may come back null. unbind can
 * succeed only once per binding.
 */
package com.renmevel.app;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;
import com.renmevel.util.ui.ijk.VideoFrame;

public class InterfaceActivity_ViewBinding implements Unbinder {
  private InterfaceActivity target;

  @UiThread
  public InterfaceActivity_ViewBinding(InterfaceActivity target) {
    // Using the decor view as the root means the activity's layout must already be in the window
    // before this runs. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterfaceActivity_ViewBinding(InterfaceActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type. The quoted field
    // name is used in that error.
    target.recyclerViewChannels = Utils.findRequiredViewAsType(source, R.id.recyclerview_channels, "field 'recyclerViewChannels'", RecyclerView.class);
    target.layoutDevicesLoading = Utils.findRequiredView(source, R.id.layout_loading_devices, "field 'layoutDevicesLoading'");
    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layoutWebView'", ViewGroup.class);
    // Optional: webView is left null when the layout lacks it, and so is videoFrame below, so code
    // using them must check for null.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.tiles = Utils.findRequiredView(source, R.id.tiles, "field 'tiles'");
    target.slidingIndicatorIcon = Utils.findRequiredViewAsType(source, R.id.slidingIndicatorIcon, "field 'slidingIndicatorIcon'", ImageView.class);
    // Plain findViewById gives null, with no error, when the id is absent.
    target.stub = source.findViewById(R.id.interfaceElement);
    target.videoFrame = Utils.findOptionalViewAsType(source, R.id.videoSurfaceContainer, "field 'videoFrame'", VideoFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterfaceActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared first so this binding no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewChannels = null;
    target.layoutDevicesLoading = null;
    target.layoutWebView = null;
    target.webView = null;
    target.layoutError = null;
    target.tiles = null;
    target.slidingIndicatorIcon = null;
    target.stub = null;
    target.videoFrame = null;
  }
}
