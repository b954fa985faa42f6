/*
 * Connects a FeedbackActivity to its layout. The constructor looks up twelve views by id, stores
 * each in a field of the activity, and attaches a click listener on the view with id done that
 * calls the activity's done method. unbind undoes this by nulling every field and removing the
 * listener. The views must already be in the given root when the constructor runs, and unbind may
 * be called only once per binding.
 */
package com.renmevel.app.userprofile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevel.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View view2131296373;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with that id exists or if it is not of the given
    // class. The quoted text names the field in that error message.
    target.mFeedbackContainer = Utils.findRequiredViewAsType(source, R.id.placeholder_feedback_container, "field 'mFeedbackContainer'", RelativeLayout.class);
    target.mThoughtsLabel = Utils.findRequiredViewAsType(source, R.id.placeholder_thoughts_label, "field 'mThoughtsLabel'", TextView.class);
    target.mFeedbackFirstOption = Utils.findRequiredViewAsType(source, R.id.checked_thoughts_first_option, "field 'mFeedbackFirstOption'", CheckedTextView.class);
    target.mFeedbackSecondOption = Utils.findRequiredViewAsType(source, R.id.checked_thoughts_second_option, "field 'mFeedbackSecondOption'", CheckedTextView.class);
    target.mFeedbackThirdOption = Utils.findRequiredViewAsType(source, R.id.checked_thoughts_third_option, "field 'mFeedbackThirdOption'", CheckedTextView.class);
    target.mFeedbackFourthOption = Utils.findRequiredViewAsType(source, R.id.checked_thoughts_fourth_option, "field 'mFeedbackFourthOption'", CheckedTextView.class);
    target.mThoughtsEdit = Utils.findRequiredViewAsType(source, R.id.placeholder_thoughts_edit, "field 'mThoughtsEdit'", EditText.class);
    target.mThankYouContainer = Utils.findRequiredViewAsType(source, R.id.placeholder_thank_you_container, "field 'mThankYouContainer'", RelativeLayout.class);
    target.mFeedbackSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'mFeedbackSubmit'", Button.class);
    target.mThankYouLabel = Utils.findRequiredViewAsType(source, R.id.placeholder_thank_you_label, "field 'mThankYouLabel'", TextView.class);
    target.mThankYouMessage = Utils.findRequiredViewAsType(source, R.id.placeholder_thank_you_message, "field 'mThankYouMessage'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // The done view is not stored in the activity; the reference is held here only.
    view = Utils.findRequiredView(source, R.id.done, "method 'done'");
    view2131296373 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself. A quick
    // double tap therefore calls done once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled before the views are cleared, so any second call to unbind fails here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackContainer = null;
    target.mThoughtsLabel = null;
    target.mFeedbackFirstOption = null;
    target.mFeedbackSecondOption = null;
    target.mFeedbackThirdOption = null;
    target.mFeedbackFourthOption = null;
    target.mThoughtsEdit = null;
    target.mThankYouContainer = null;
    target.mFeedbackSubmit = null;
    target.mThankYouLabel = null;
    target.mThankYouMessage = null;
    target.viewFlipper = null;

    // Removing the listener drops the anonymous class's reference to the activity it closes over.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
