/*
 * Connects the views of a RulesBuilder layout to the RulesBuilder's fields by resource id and
 * later clears them. The constructor does every lookup at once, writing eighteen fields of the
 * target. unbind() then nulls those same fields and drops its own target reference. Bindings are
 * therefore used once: create, use, unbind.
 */
package com.renmevel.app.workers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevel.R;

public class RulesBuilder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings have already been cleared.
   */
  private RulesBuilder target;

  @UiThread
  public RulesBuilder_ViewBinding(RulesBuilder target) {
    // Uses the window's decor view as the search root, so the layout must already be set on that
    // window before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulesBuilder_ViewBinding(RulesBuilder target, View source) {
    // The target is stored before the lookups so that unbind() can reach the same object later.
    this.target = target;

    // Each required lookup searches source for the id and, in ButterKnife, throws if it finds no
    // view; the quoted text names the field in that error message.
    target.workerLabel = Utils.findRequiredViewAsType(source, R.id.edittext_worker_label, "field 'workerLabel'", EditText.class);
    // The AsType variants also cast the found view to the given class, so a layout that uses a
    // different widget type for this id fails here rather than at first use.
    target.cleanName = Utils.findRequiredViewAsType(source, R.id.clean_text_agent_name, "field 'cleanName'", ImageView.class);
    target.dynamicLayoutTrigger = Utils.findRequiredViewAsType(source, R.id.dinamic_agents_layout_trigger, "field 'dynamicLayoutTrigger'", LinearLayout.class);
    target.dynamicLayoutActions = Utils.findRequiredViewAsType(source, R.id.dinamic_agents_layout_action, "field 'dynamicLayoutActions'", LinearLayout.class);
    target.dynamicLayoutStates = Utils.findRequiredViewAsType(source, R.id.dinamic_agents_layout_state, "field 'dynamicLayoutStates'", LinearLayout.class);
    target.mainHeader = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mainHeader'", LinearLayout.class);
    // These plain lookups return a bare View, so the target's fields for them only need to accept
    // View.
    target.bigPlusTrigger = Utils.findRequiredView(source, R.id.add_base_trigger, "field 'bigPlusTrigger'");
    target.bigPlusAction = Utils.findRequiredView(source, R.id.add_base_action, "field 'bigPlusAction'");
    target.bigPlusState = Utils.findRequiredView(source, R.id.add_base_state, "field 'bigPlusState'");
    target.bottomWhiteBlock = Utils.findRequiredView(source, R.id.bottom_white_block_cover, "field 'bottomWhiteBlock'");
    target.finish = Utils.findRequiredViewAsType(source, R.id.worker_button_finish, "field 'finish'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_create_worker, "field 'container'", ViewGroup.class);
    target.mWatchOptionsContainer = Utils.findRequiredView(source, R.id.watch_options_container, "field 'mWatchOptionsContainer'");
    // The checkbox must be the AppCompat class, not a plain CheckBox, or the typed lookup rejects
    // it.
    target.chkShowInWatch = Utils.findRequiredViewAsType(source, R.id.chk_show_in_watch, "field 'chkShowInWatch'", AppCompatCheckBox.class);
    target.topBlock = Utils.findRequiredView(source, R.id.top_white_block_cover, "field 'topBlock'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.new_agent_icon_1, "field 'icon'", ImageView.class);
    target.styledLine = Utils.findRequiredView(source, R.id.styled_line, "field 'styledLine'");
    target.mScrollContainer = Utils.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields are still reachable
    // through the copy.
    RulesBuilder target = this.target;
    // A second unbind() reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the target no longer holds references into
    // a hierarchy that may have been torn down.
    target.workerLabel = null;
    target.cleanName = null;
    target.dynamicLayoutTrigger = null;
    target.dynamicLayoutActions = null;
    target.dynamicLayoutStates = null;
    target.mainHeader = null;
    target.bigPlusTrigger = null;
    target.bigPlusAction = null;
    target.bigPlusState = null;
    target.bottomWhiteBlock = null;
    target.finish = null;
    target.container = null;
    target.mWatchOptionsContainer = null;
    target.chkShowInWatch = null;
    target.topBlock = null;
    target.icon = null;
    target.styledLine = null;
    target.mScrollContainer = null;
  }
}
