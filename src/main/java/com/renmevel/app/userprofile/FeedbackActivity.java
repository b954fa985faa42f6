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
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_feedback);
        new FeedbackActivity_ViewBinding(this);
    }

    void done() {
    }
}
