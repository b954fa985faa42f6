/*
 * Screen that fetches a local discovery description from a URL and shows it. On a button press it
 * checks that the required network is up, then fetches the first step and opens the steps screen.
 * Network work runs on the injected executor through LocalDiscoveryController, and the results
 * come back as Init and Step events on the Otto bus, which this activity listens to only between
 * onResume and onPause. The button stays disabled until an Init arrives, because both the click
 * handler and the step launch read it. When the steps screen returns OK, its result text replaces
 * the description; a cancel closes this screen.
 */
package com.renmevel.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.discovery.Init;
import com.renmevel.model.discovery.Step;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.preference.UserPreference;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

public class LocalDiscoveryActivity extends DaggerableActionBarActivity {

    //region Constants
    public static final String EXTRA_STEP = "extra-step";
    public static final String EXTRA_URL = "extra-ld-url";
    public static final String EXTRA_TOTAL_STEPS = "extra-total-steps";
    public static final String EXTRA_RESULT = "extra-result";
    /**
     * Request code matched in onActivityResult to recognize the reply from the steps screen.
     */
    public static final int REQUEST_STEPS = 8061;
    /**
     * Shown as the title whenever the steps screen reports back with RESULT_OK.
     */
    public static final String TITLE_ERROR = "Devices not found!";
    //endregion

    //region Injectable Members
    @Inject UserPreference userPreference;
    @Inject ExecutorService executorService;
    @Inject LocalDiscoveryController controller;
    @Inject Navigator navigator;
    //endregion

    //region Private Members
    @InjectView(R.id.root_layout) View container;
    @InjectView(R.id.button_ld) View buttonLD;
    @InjectView(R.id.text_ld_title) TextView textTitle;
    @InjectView(R.id.text_ld_description) TextView textDescription;
    @InjectView(R.id.image_ld) ImageView imageLD;
    @InjectView(R.id.text_ld_search) TextView textSearch;
    /**
     * Last Init received from the bus; it stays null until then, and onStart uses that null to
     * decide whether to fetch.
     */
    private Init init;
    /**
     * Copied from the launching intent in onStart and forwarded unchanged to the steps screen.
     */
    private String profileId;
    private String profileName;

    //endregion

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared background layout supplies a container, and this screen's own layout is
        // inflated into it; ButterKnife binds only afterwards, since the bound ids live in the
        // inner layout.
        setContentView(R.layout.activity_background_container);
        ViewGroup container = ButterKnife.findById(this, R.id.container);
        getLayoutInflater().inflate(R.layout.activity_local_discovery, container);
        ButterKnife.inject(this);
        // Disabled until onInitResult enables it, because onClickSearch dereferences init.
        buttonLD.setEnabled(false);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(R.string.local_discovery);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");
        Intent intent = getIntent();
        // Extras are read in onStart every time the screen becomes visible, but the Init is
        // fetched only while none has arrived yet, so a return from the steps screen keeps it.
        profileId = intent.getStringExtra("profile_id");
        profileName = intent.getStringExtra("extra-profile-name");
        String url =  intent.getStringExtra(LocalDiscoveryActivity.EXTRA_URL);
        if (init == null) {
            startLocalDiscovery(url);
        }
    }
    //endregion

    //region listeners Views
    @OnClick(R.id.button_ld)
    public void onClickSearch(){
        // The Init's connection type selects which network must be up; for example "wifi" requires
        // connected Wi-Fi before the next step is fetched. Any type other than "wifi" or "cell"
        // only shows the unsupported message.
        switch (init.getConnectionType()){
            case "wifi":
                if(isWifiConnected()){
                    goToNextStep();
                }else {
                    FeedbackMessages.showMessage(container, R.string.wifi_not_connected);
                }
                break;
            case "cell":
                if(isCellConnected()){
                    goToNextStep();
                }else {
                    FeedbackMessages.showMessage(container, R.string.cell_not_connected);
                }
                break;
            default:
                FeedbackMessages.showMessage(container, R.string.connectivity_nonsupported);
                break;
        }
    }

    public void goToNextStep(){
        // The request runs off the main thread, and its Step comes back through onStepResult.
        executorService.execute(new Runnable() {
            @Override public void run() {
                controller.getStepsFromUrl(init.getNextStepUrl());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()){
            // The action bar's home arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default: handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
    //endregion

    //region Local Discovery Methods
    private void startLocalDiscovery(final String url){
        // A failed fetch posts nothing, so the button stays disabled and the next onStart tries
        // again.
        executorService.execute(new Runnable() {
            @Override public void run() {
                controller.getInitFromUrl(url);
            }
        });
    }
    //endregion

    //region Otto: register, unregister and listener methods
    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while this screen is paused reach no
        // handler in this class.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, mirroring the registration after super.onResume.
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }
    //endregion

    //region util methods
    private void inflateView(final String title, final String description,
                             final String image){
        textTitle.setText(title);
        textDescription.setText(description);
        // Picasso loads the image URL asynchronously into the image view.
        Picasso.with(this).load(image).into(imageLD);
    }

    private void inflateViewError(final String title, final String description,
                             final int image){
        textTitle.setText(TITLE_ERROR);
        textDescription.setText(description);
        imageLD.setImageResource(image);
    }
    //endregion

    //region Presenter Callbacks
    @Subscribe public void onInitResult(Init init){
        // Storing init also stops the next onStart from fetching again.
        this.init = init;
        buttonLD.setEnabled(true);
        inflateView(init.getTitle(), init.getDescription(), init.getImage());
    }

    private boolean isWifiConnected() {
        ConnectivityManager connManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi.isConnected();
    }

    private boolean isCellConnected() {
        ConnectivityManager connManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo cell = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for TYPE_MOBILE on devices without that network type, which
        // counts as not connected.
        return cell != null && cell.isConnected();
    }

    @Subscribe public void onStepResult(Step step){
        startSteps(step);
    }

    private void startSteps(Step step) {
        // CLEAR_TOP closes any activities above an existing steps screen. The step, both profile
        // extras and the Init's step count are passed along; init is non-null here because a Step
        // is requested only after an Init arrived.
        Intent intent = navigator.newLocalDiscoveryStepsIntent(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(LocalDiscoveryActivity.EXTRA_STEP, step);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("extra-profile-name", profileName);
        intent.putExtra(LocalDiscoveryActivity.EXTRA_TOTAL_STEPS, init.getSteps());
        startActivityForResult(intent, REQUEST_STEPS);
    }
    //endregion

    //region Results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult "+resultCode+" "+requestCode);
        // RESULT_OK carries the result text in EXTRA_RESULT and switches the screen to its
        // not-found state with a try-again label. RESULT_CANCELED closes this screen, and any
        // other result code leaves the screen unchanged.
        if(requestCode == REQUEST_STEPS){
            if(resultCode == RESULT_OK){
                String result = data.getStringExtra(LocalDiscoveryActivity.EXTRA_RESULT);
                inflateViewError(init.getTitle(), result, R.drawable.ic_ld_notfound);
                textSearch.setText(R.string.try_again);
            }
            if(resultCode == RESULT_CANCELED){
                finish();
            }
        }
    }
    //endregion

    //region Dagger

    @dagger.Module(
            complete = false,
            injects = {
                   LocalDiscoveryActivity.class
            }
    )
    public static final class Module{

    }
    //endregion
}
