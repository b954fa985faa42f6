/*
 * Finds the activity's views by id under a root view, stores them in the activity's fields, and
 * sends show-less button clicks to btnShowLessClick. The constructor needs the layout to be in
 * place already, because every lookup is required and fails if its id is absent. unbind undoes
 * this once: it nulls the fields and detaches the click listener.
 */
package com.renmevel.app.shortcuts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class ShortcutsActivity_ViewBinding implements Unbinder {
  private ShortcutsActivity target;

  /**
   * Holds the button view so that unbind can still remove its listener after the activity's
   * btnShowLess field has been cleared.
   */
  private View view7f0a0002;

  @UiThread
  public ShortcutsActivity_ViewBinding(ShortcutsActivity target) {
    // Searches from the window's decor view, so any view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortcutsActivity_ViewBinding(final ShortcutsActivity target, View source) {
    this.target = target;

    View view;
    // This id resolves through the imported Material library R class, while the other lookups name
    // the app's com.renmevel.R explicitly.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, com.renmevel.R.id.btn_show_less, "field 'btnShowLess' and method 'btnShowLessClick'");
    target.btnShowLess = Utils.castView(view, com.renmevel.R.id.btn_show_less, "field 'btnShowLess'", Button.class);
    view7f0a0002 = view;
    // The debouncing base class filters out quick repeat clicks before doClick forwards the view
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnShowLessClick(clicked);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.renmevel.R.id.swipe_container, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.shortcutRecycleView = Utils.findRequiredViewAsType(source, com.renmevel.R.id.shortcut_list, "field 'shortcutRecycleView'", RecyclerView.class);
    // Uses the platform's android.R.id.empty id and keeps it as a plain View, with no type cast.
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.animationContainer = Utils.findRequiredViewAsType(source, com.renmevel.R.id.animation_container, "field 'animationContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutsActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btnShowLess = null;
    target.swipeRefresh = null;
    target.shortcutRecycleView = null;
    target.mEmptyView = null;
    target.animationContainer = null;

    // Removing the listener releases the anonymous listener, which captures the activity.
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
  }
}
