/*
 * Reacts to a Firebase instance ID token refresh by logging it and enqueuing
 * RegistrationIntentService work for this service's context.
 */
package com.renmevel.app.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyInstanceIDService";

    @Override
    public void onTokenRefresh() {
        Log.d(TAG, "Refreshing GCM Registration Token");
        RegistrationIntentService.enqueueWork(this);
    }
}
