/*
 * Binds the mapView and text views of MapsActivity and routes clicks on the set-location button to
 * onSetLocation. The button is kept so that unbind can detach its listener.
 */
package com.renmevel.app.cards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.renmevel.R;

public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  private View view2131296375;

  @UiThread
  public MapsActivity_ViewBinding(MapsActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    // A missing map id or a view that is not a MapView makes this throw.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_set_location, "method 'onSetLocation'");
    view2131296375 = view;
    // Debounced so that a rapid double tap calls onSetLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetLocation(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.text = null;

    // Detaching the listener frees the activity it captured, and the stored view reference is
    // dropped next.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
