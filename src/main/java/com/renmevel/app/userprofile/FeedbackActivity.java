/*
 * Collects a survey made of four toggle options and a free text, and posts it through UserService.
 * Clicking an option flips its check mark. submit gathers the texts of the checked options and the
 * trimmed comment, and refuses to send when both are empty. While the request runs, the submit
 * button is disabled. Success flips to the thank-you container; failure re-enables the button and
 * shows an error. The pending request is disposed in onDestroy, so its callbacks don't run after
 * the activity is gone.
 */
package com.renmevel.app.userprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.ProfileFeedback;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The user's survey: options to tick and a text, sent with submit; then a thank-you.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserService userService;
    RelativeLayout mFeedbackContainer;
    TextView mThoughtsLabel;
    CheckedTextView mFeedbackFirstOption;
    CheckedTextView mFeedbackSecondOption;
    CheckedTextView mFeedbackThirdOption;
    CheckedTextView mFeedbackFourthOption;
    EditText mThoughtsEdit;
    RelativeLayout mThankYouContainer;
    Button mFeedbackSubmit;
    TextView mThankYouLabel;
    TextView mThankYouMessage;
    ViewFlipper viewFlipper;
    private Disposable sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_feedback);
        // The view fields used below are not assigned anywhere else in this class, so this binding
        // must run after setContentView and before any of them is touched.
        new FeedbackActivity_ViewBinding(this);
        analyticsTracker.trackNavigateTo("Feedback");
        for (CheckedTextView option : options()) {
            // A CheckedTextView does not toggle itself on click, so each option flips its own
            // state here.
            option.setOnClickListener(v -> option.toggle());
        }
        mFeedbackSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onDestroy() {
        // sending is null until the first submit that gets past the empty check.
        if (sending != null) {
            sending.dispose();
        }
        super.onDestroy();
    }

    /**
     * The options are returned in a fixed order, so the chosen texts are sent in on-screen order,
     * not in the order they were ticked.
     */
    private CheckedTextView[] options() {
        return new CheckedTextView[]{mFeedbackFirstOption, mFeedbackSecondOption, mFeedbackThirdOption, mFeedbackFourthOption};
    }

    void submit() {
        List<String> chosen = new ArrayList<>();
        for (CheckedTextView option : options()) {
            if (option.isChecked()) {
                chosen.add(option.getText().toString());
            }
        }
        String comment = mThoughtsEdit.getText().toString().trim();
        // Example: no option is checked and the text is only spaces, which trims to empty; a
        // message is shown and nothing is sent.
        if (chosen.isEmpty() && comment.isEmpty()) {
            FeedbackMessages.showMessage(mFeedbackContainer, R.string.feedback_empty);
            return;
        }
        // The button is disabled so a second tap can't send the survey twice; it is re-enabled
        // only on failure.
        mFeedbackSubmit.setEnabled(false);
        // An empty comment is sent as null, not as an empty string. Work runs on the io scheduler
        // and callbacks run on the main thread. On success the flipper looks up the thank-you
        // container by its index, so the order of the flipper's children doesn't matter.
        sending = userService.postUserSurvey(new ProfileFeedback(chosen, comment.isEmpty() ? null : comment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(mThankYouContainer)), e -> {
                    // On failure the typed options and text stay in place, so the user can tap
                    // submit again.
                    Timber.d(e, "Survey not sent");
                    mFeedbackSubmit.setEnabled(true);
                    FeedbackMessages.showError(mFeedbackContainer);
                });
    }

    void done() {
        finish();
    }
}
