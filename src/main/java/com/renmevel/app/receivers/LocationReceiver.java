package com.renmevel.app.receivers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.gson.Gson;
import com.renmevel.R;
import com.renmevel.util.dagger.DaggerableReceiver;
import com.renmevel.util.preference.LocationPreference;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.RenmevelCoreApi;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;

import timber.log.Timber;

public class LocationReceiver extends DaggerableReceiver {

    /**
     * This is set only in onReceive, and onLocationChanged reads resources from it. A direct call
     * before any broadcast has no context.
     */
    private Context context;
    @Inject Gson gson;
    @Inject @Named("device") StringPreference devicePreference;
    @Inject RenmevelCoreApi renmevelCoreApi;
    @Inject @Named("key-last-known-location") LocationPreference lastKnownLocation;
    @Inject UserPreference userPreference;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        this.context = context;
        Timber.d("[" + hashCode() + "] Receiving action " + (intent != null ? intent.getAction() : "null") + " && user exists? " + userPreference.exists());
        if (intent != null) {
            // A non-null user is required because onLocationChanged sends
            // userPreference.get().getId().
            if ("com.renmevel.Location".equals(intent.getAction()) && userPreference.exists() && userPreference.get() != null) {
                // If the extra is missing, location is null and nothing is stored or sent.
                final Location location = intent.getParcelableExtra("com.google.android.location.LOCATION");
                if(location != null){
                    // The last known location is saved before the request, so it stays even if
                    // sending fails.
                    lastKnownLocation.set(new com.renmevel.model.productDetails.Location(location.getLatitude(), location.getLongitude()));
                    onLocationChanged(location);
                }
            }
        }
    }

    public void onLocationChanged(final Location location) {
        final String msg = Double.toString(location.getLatitude()) + ","
                + Double.toString(location.getLongitude());
        Timber.d("[" + hashCode() + "] Updated location " + msg);
        // Gson turns this into a tree with latitude and longitude fields, for example 38.7 and
        // -9.1.
        Data data = new Data(location.getLatitude(), location.getLongitude());
        renmevelCoreApi.renmevelCoreService.executeAction(context.getResources().getString(R.string.profile_renmevel_id), userPreference.get().getId(), "location", "latlon", gson.toJsonTree(data))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Timber.d("sent location");
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable,"error sending location");
                    }
                });
    }

    @dagger.Module(injects=LocationReceiver.class, complete=false)
    public static final class Module {}

    private class Data{
        private Data(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double latitude;
        public double longitude;
    }

}
