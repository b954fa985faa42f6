package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.renmevel.App;
import com.renmevel.services.LocationInteractor;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationReceiver2 extends BroadcastReceiver {

    @Inject LocationInteractor locationInteractor;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        App.obtain(context).getComponent().inject(this);
        Timber.d("[" + hashCode() + "] Receiving action " + (intent != null ? intent.getAction() : "null") + " && user exists? " + locationInteractor.isLoggedIn());
        if (intent != null) {
            // A signed-in user is required because the location is sent on the user's behalf.
            if ("com.renmevel.Location".equals(intent.getAction()) && locationInteractor.isLoggedIn()) {
                // If the extra is missing, location is null and nothing is stored or sent.
                final Location location = intent.getParcelableExtra("com.google.android.location.LOCATION");
                if(location != null){
                    locationInteractor.onLocationChanged(location);
                }
            }
        }
    }

}
