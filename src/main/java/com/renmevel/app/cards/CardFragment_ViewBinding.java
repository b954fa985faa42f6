/*
 * Binds nine child views of an inflated layout to fields of CardFragment, cast to a specific
 * widget class where the field needs one, and clears them all in unbind. Only a two-argument
 * constructor exists, so the caller must pass the root view to search. The binding holds the
 * fragment until unbind, which may run once; a second call throws.
 */
package com.renmevel.app.cards;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  @UiThread
  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the quoted field name appears in
    // the error; the AsType variants also fail when the view found has a different class.
    target.shortcutsCell = Utils.findRequiredView(source, R.id.shortcuts_cell, "field 'shortcutsCell'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.newCards = Utils.findRequiredView(source, R.id.new_cards, "field 'newCards'");
    target.clearBtn = Utils.findRequiredView(source, R.id.clear, "field 'clearBtn'");
    target.showMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'showMore'", Button.class);
    target.shortcutsList = Utils.findRequiredViewAsType(source, R.id.shortcut_list, "field 'shortcutsList'", RecyclerView.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'tryAgain'", Button.class);
  }

  /**
   * Clearing the fields leaves the fragment holding no references to these views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are, so the check above rejects any later call.
    this.target = null;

    target.shortcutsCell = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewFlipper = null;
    target.newCards = null;
    target.clearBtn = null;
    target.showMore = null;
    target.shortcutsList = null;
    target.tryAgain = null;
  }
}
