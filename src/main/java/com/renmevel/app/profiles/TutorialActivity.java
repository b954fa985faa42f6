package com.renmevel.app.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.auth.AuthActivity;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.util.FeedbackMessages;
import com.squareup.picasso.Picasso;
import java.util.List;
import javax.inject.Inject;

/**
 * How to set up the bundle's devices, one step at a time; after the last one, the bundle's next
 * step.
 */
public class TutorialActivity extends AppCompatActivity {

    @Inject
    BundleFlow bundleFlow;

    private List<Bundles.Step> steps;
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_tutorial);
        steps = bundleFlow.getBundle().getTutorial().getSteps();
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            if (step < steps.size() - 1) {
                show(step + 1);
            } else {
                next();
            }
        });
        show(0);
    }

    private void show(int step) {
        this.step = step;
        Bundles.Step shown = steps.get(step);
        Picasso.with(this).load(shown.getUrl()).into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.textView)).setText(shown.getDescription());
        ((TextView) findViewById(R.id.stepLabel)).setText((step + 1) + "/" + steps.size());
    }

    /**
     * The authorization answers to this screen, so it stays until then.
     */
    private void next() {
        BundleFlow.BundleState next = bundleFlow.next();
        BundleNavigator.navigateTo(this, next);
        if (next != BundleFlow.BundleState.auth) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AuthActivity.REQUEST_AUTH) {
            if (resultCode == RESULT_OK) {
                next();
            } else {
                FeedbackMessages.showMessage(findViewById(R.id.textView), AuthActivity.getMessage(this, data));
            }
        }
    }
}
