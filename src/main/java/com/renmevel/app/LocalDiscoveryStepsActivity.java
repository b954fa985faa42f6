/*
 * Shows progress through a sequence of discovery steps while a step handler runs them on an
 * executor. It then either opens the subscriptions screen or returns the outcome to the caller.
 * onStart reads the profile, the total step count and the first step from the launching intent,
 * draws that step and hands it to the executor once. The activity listens on the shared bus only
 * between onResume and onPause; it redraws on each Step event and finishes on the first String
 * event.
 */
package com.renmevel.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.discovery.Step;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.discovery.StepHandler;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

public class LocalDiscoveryStepsActivity extends DaggerableActionBarActivity {

    @Inject
    StepHandler stepHandler;

    @Inject
    ExecutorService executorService;

    @Inject
    Navigator navigator;

    @InjectView(R.id.text_ld_title)
    TextView textTitle;
    @InjectView(R.id.text_ld_steps)
    TextView textSteps;
    @InjectView(R.id.image_ld_loading)
    View loading;

    /**
     * Held as a string because it is only ever appended to the counter text.
     */
    private String totalSteps;
    private String profileId;
    private String profileName;
    /**
     * Stops the handler from being started again when onStart runs after a return from the
     * background; the flag is not saved, so a recreated activity starts the actions again.
     */
    private boolean actionsStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_container);

        ViewGroup container = ButterKnife.findById(this, R.id.container);
        getLayoutInflater().inflate(R.layout.activity_local_discovery_steps, container);
        // Views are bound only after the inner layout has been inflated into the container,
        // because they live in that inner layout.
        ButterKnife.inject(this);

        loading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        profileId = bundle.getString("profile_id");
        profileName = bundle.getString("extra-profile-name");
        // A missing count reads as 0, so the counter would show something like 2/0.
        totalSteps = String.valueOf(bundle.getInt("extra-total-steps"));
        final Step step = bundle.getParcelable("extra-step");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.local_discovery);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        if (!actionsStarted) {
            actionsStarted = true;
            inflateView(step);
            // This runs on the first start only, after the first step has been drawn.
            startActions(step);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Step and result events reach this activity only while it is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }

    private void inflateView(Step step) {
        textTitle.setText(step.getTitle());
        // For example, step 2 with a total of 5 shows 2/5.
        textSteps.setText(String.valueOf(step.getStep()) + "/" + totalSteps);
    }

    private void startActions(final Step step) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the injected executor, not inside onStart.
                stepHandler.startActions(step);
            }
        });
    }

    @Subscribe
    public void onStepResult(Step step) {
        inflateView(step);
    }

    @Subscribe
    public void onStringResult(String result) {
        Timber.d("Result: " + result);
        if ("FOUND".equals(result)) {
            // CLEAR_TOP removes any activities above an existing subscriptions screen, and the
            // profile extras are passed on under the same keys this activity read.
            final Intent intent = navigator.newSubscriptionsIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("profile_id", profileId);
            intent.putExtra("extra-profile-name", profileName);
            startActivity(intent);
            finish();
        } else {
            Timber.d(result);
            Intent intent = new Intent();
            intent.putExtra("extra-result", result);
            // Every string other than FOUND is returned with RESULT_OK under extra-result, so the
            // caller has to read the text to tell outcomes apart.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Declared incomplete, so StepHandler, ExecutorService and Navigator can come from other
     * modules in the graph.
     */
    @dagger.Module(
            injects = LocalDiscoveryStepsActivity.class,
            complete = false
    )
    public static final class Module {
    }
}
