/*
 * Checks whether device location settings meet a high-accuracy request and, when the platform
 * reports that the user must change them, opens a helper activity that shows the resolution
 * dialog. getInstance gives all callers one static subject until that subject completes or fails.
 * The settings check emits into the subject directly on success, or as an error when no change is
 * possible. When resolution is required, the check starts this activity, which launches the
 * resolution with request code 43 and emits the returned states in onActivityResult. Each terminal
 * event clears the static field, so the next getInstance call runs a fresh check.
 */
package com.renmevel.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Helper class to start location settings activity and return an {@link rx.Observable}
 * to observe when action is done.
 */
public class LocationSettings extends Activity {
    /**
     * Shared by the static entry point and the activity instance; while it is non-null a check is
     * pending, and later callers join it instead of starting another.
     */
    static PublishSubject<LocationSettingsStates> publishSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh launch starts the resolution, so a recreated activity does not show the
        // dialog a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A status delivered to an existing instance is handled the same way as the launch intent.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Status status = intent.getParcelableExtra("status");
        try {
            // Request code 43 links this launch to the check in onActivityResult.
            status.startResolutionForResult(this, 43);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // If the dialog cannot be launched, subscribers get the error and the next getInstance
            // call starts over.
            publishSubject.onError(e);
            publishSubject = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 43) {
            // resultCode is not consulted, so subscribers receive the states read from the
            // returned data whether the user accepted or declined.
            LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
            Timber.e("Caught location response in LocationSettings: "+states);
            publishSubject.onNext(states);
            publishSubject.onCompleted();
            publishSubject = null;
        } else {
            // Any other request code ends the shared subject with an error; for example, code 7
            // produces the message got requestCode 7 instead.
            publishSubject.onError(new Exception("got requestCode " + requestCode + " instead"));
            publishSubject = null;
        }

        // Both branches finish the activity, so the helper screen closes once the dialog returns.
        finish();
    }

    public static Observable<LocationSettingsStates> getInstance(Context c) {
        // The application context lets the callbacks below start the activity without keeping the
        // caller alive.
        final Context context = c.getApplicationContext();
        // PublishSubject replays nothing, so each subscriber sees only the events emitted after it
        // subscribes.
        if (publishSubject == null) {
            Timber.d("creating subject");
            publishSubject = PublishSubject.create();

            ReactiveLocationProvider reactiveLocationProvider = new ReactiveLocationProvider(context);

            // The request asks for high accuracy with five updates at a 100 ms interval, and
            // setAlwaysShow(true) is passed with it.
            Observable<LocationSettingsResult> checkLocationSettings =
                    reactiveLocationProvider.checkLocationSettings(
                            new LocationSettingsRequest.Builder()
                                    .addLocationRequest(LocationRequest.create()
                                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                            .setNumUpdates(5)
                                            .setInterval(100))
                                    .setAlwaysShow(true)
                                    .build()
                    );

            checkLocationSettings.subscribe(
                    new Action1<LocationSettingsResult>() {
                        @Override
                        public void call(LocationSettingsResult locationSettingsResult) {
                            Timber.d("checkLocationSettings subscribe action");
                            Status status = locationSettingsResult.getStatus();
                            switch (status.getStatusCode()) {
                                // The status travels as a parcelable extra, and NEW_TASK is
                                // required because the activity is started from the application
                                // context rather than from an activity.
                                case LocationSettingsStatusCodes
                                        .RESOLUTION_REQUIRED:
                                    //we have to ask the user to reconfigure location
                                    context.startActivity(new Intent(context, LocationSettings.class)
                                            .putExtra("status", status)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    break;
                                // No settings change can satisfy the request, so subscribers get
                                // the status message as an error.
                                case LocationSettingsStatusCodes
                                        .SETTINGS_CHANGE_UNAVAILABLE:
                                    //there is not location settings change available
                                    publishSubject.onError(new Exception(status.getStatusMessage()));
                                    publishSubject = null;
                                    break;
                                case LocationSettingsStatusCodes
                                        .SUCCESS:
                                    //The user configured location and it is ready to be used
                                    publishSubject.onNext(locationSettingsResult
                                            .getLocationSettingsStates());
                                    publishSubject.onCompleted();
                                    publishSubject = null;
                                    break;
                            }
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed check also clears the subject, so the next call retries.
                            Timber.e(throwable,
                                    "checkLocationSettings subscribe error getting settings");
                            publishSubject.onError(throwable);
                            publishSubject = null;
                        }
                    });
        }
        // asObservable hides the subject, so callers can subscribe but cannot emit.
        return publishSubject.asObservable();
    }
}
