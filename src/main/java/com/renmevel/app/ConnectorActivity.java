/*
 * Acts as a short-lived gateway screen. It reads the launch intent and picks one target by a fixed
 * priority: tile id, group id, interface, uuid plus query, then activity id. After checking
 * connectivity, it launches InterfaceActivity or the postman intent and finishes with RESULT_OK.
 * If nothing matches or a connection check fails, finish(String) returns RESULT_CANCELED with an
 * error text under EXTRA_MESSAGE. The activity-id path first connects the single-session
 * RealtimeService asynchronously and saves the returned device id before launching.
 */
package com.renmevel.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.lib.Callback;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.dagger.DaggerableFragmentActivity;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This activity does take the connection logic to a interface. It will try to connect strait to the interface
 */
public class ConnectorActivity extends DaggerableFragmentActivity {

    public static final String EXTRA_MESSAGE = "extra-message";
    public static final String EXTRA_UUID = "uuid";
    public static final String EXTRA_QUERY = "query";
    public static final String EXTRA_ACTIVITY_ID = "activityId";
    public static final String EXTRA_SHOW_LOADING = "extra-show-loading";
    @Inject @Named("lib-single-session") RealtimeService singleRealtimeService;
    @Inject RealtimeService realtimeService;
    @Inject @Named("device") StringPreference devicePreference;
    @Inject Navigator navigator;
    @Inject UserPreference userPreference;
    private MaterialDialog dialog;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connector);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // The loading dialog is shown unless the caller explicitly passes false.
        loading = intent.getBooleanExtra(EXTRA_SHOW_LOADING,true);
        String activityId = intent.getStringExtra(EXTRA_ACTIVITY_ID);
        String interfaceId = intent.getStringExtra("extra-interface");
        String uuid = intent.getStringExtra(EXTRA_UUID);
        int position = intent.getIntExtra("extra-channel-position", -1);
        String query = intent.getStringExtra(EXTRA_QUERY);
        String tileId = intent.getStringExtra(Constants.TILE_ID);
        String groupId = intent.getStringExtra(Constants.GROUP_ID);

        // The order of these checks sets the priority: an intent carrying both a tile id and an
        // interface opens only the tile, and uuid is used only when query is also present.
        if(tileId != null) {
            startInterfaceActivityAndQuit(Constants.TILE_ID, tileId);
        } else if(groupId != null) {
            startInterfaceActivityAndQuit(Constants.GROUP_ID, groupId);
        } else if( interfaceId != null ) {
            startInterfaceActivity(interfaceId, position);
        } else if ( uuid != null && query != null ) {
            buildUrl(uuid, query);
        } else if( activityId != null ) {
            startPostmanActivity(activityId);
        } else {
            finish(getString(R.string.error_connecting_renmevel));
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // The dialog is rebuilt on every start, so after onPause has dismissed one, a fresh one
        // replaces it.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.connecting)
                .progress(true, 0).build();
        if(loading)
            dialog.show();
    }

    @Override protected void onPause() {
        if(dialog != null)
            dialog.dismiss();
        super.onPause();
    }

    /**
     * Check network connection
     *
     * @return {@code boolean}
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as offline.
        return ni != null && ni.isConnected();
    }

    private void buildUrl(String uuid, String query) {
        // With uuid abc and query x=1, the result is the api_base_url string followed by
        // /interfaces/abc?x=1, which is opened at position -1.
        String interfaceUrl = getString(R.string.api_base_url)+"/interfaces/"+uuid+"?"+query;
        startInterfaceActivity(interfaceUrl, -1);
    }

    /**
     * Passes the interface value and channel position to InterfaceActivity. CLEAR_TOP reuses an
     * InterfaceActivity already in the task by clearing the activities above it. RESULT_OK tells
     * the caller the hand-off happened.
     */
    private void startInterfaceActivityAndQuit(String interfaceValue, int position) {
        Intent intent = new Intent(this, InterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra-interface", interfaceValue);
        intent.putExtra("extra-channel-position", position);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    private void startInterfaceActivityAndQuit(String prop, String value) {
        // Both the device network and the shared RealtimeService must be connected. The tile or
        // group id is passed under its own Constants key rather than as extra-interface.
        if(isNetworkConnected() && realtimeService.isConnected()) {
            startActivity(new Intent(this, InterfaceActivity.class).putExtra(prop, value)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            setResult(RESULT_OK);
            finish();
        } else {
            finish(getString(R.string.error_connecting_renmevel));
        }
    }

    private void startPostmanActivityAndQuit(String activityId) {
        Intent intent = navigator.newPostmanIntent(activityId, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Deprecated
    private void startInterfaceActivity(String value, int position) {
        // Applies the same connection gate as the tile and group path, then delegates to the int
        // overload, which launches and finishes.
        if(isNetworkConnected() && realtimeService.isConnected()) {
            startInterfaceActivityAndQuit(value, position);
        } else {
            finish(getString(R.string.error_connecting_renmevel));
        }
    }

    private void startPostmanActivity(final String activityId) {
        // Only the network is checked here, because this path opens its own single-session
        // connection. Without a network, the error text names the server instead.
        if(isNetworkConnected()) {
            connectSingleRealtimeService(new Callback<String>() {
                @Override
                public void onSuccess(String deviceId) {
                    // The device id from the connection is stored before launching, so the next
                    // connectSingleRealtimeService call reuses it.
                    devicePreference.set(deviceId);
                    startPostmanActivityAndQuit(activityId);
                }

                @Override
                public void onError(Exception exception) {
                    finish(getString(R.string.error_connecting_renmevel));
                }
            });
        } else {
            finish(getString(R.string.error_connecting_server));
        }
    }

    private void connectSingleRealtimeService(Callback<String> callback) {
        String deviceId = null;
        // deviceId stays null when no device id has been stored, and connectUser then receives
        // null.
        if(devicePreference != null && devicePreference.exists()) {
            deviceId = devicePreference.get();
        }

        String metaData = "2.12.7";
        // userPreference.get() must return a user here, since its id and auth token are read
        // without a null check.
        singleRealtimeService.connectUser(getString(R.string.core), deviceId, userPreference.get().getId(),
                userPreference.get().getAuthToken(), metaData, callback);
    }


    private void finish(String message) {
        // Dismisses the dialog before finishing so it is not left on screen, then returns the
        // message to the caller under EXTRA_MESSAGE.
        if(dialog != null)
            dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MESSAGE, message);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * complete = false lets this module list ConnectorActivity as an injection target even though
     * its bindings come from other modules.
     */
    @dagger.Module(
            complete = false,
            injects = {
                    ConnectorActivity.class
            }
    )
    public static final class Module {
    }

}
