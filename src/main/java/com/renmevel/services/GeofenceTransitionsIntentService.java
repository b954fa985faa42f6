/*
 * Handles geofence transition intents on an IntentService worker thread. It returns early on a
 * null intent, when Google Play services is unavailable, or on an unreadable or failed event. With
 * no stored user preference it unregisters all geofences instead of going on. For a valid event it
 * logs the triggering geofences and transition type, then sends the triggering location's latitude
 * and longitude as JSON to the core service on the IO scheduler.
 */
package com.renmevel.services;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.renmevel.R;
import com.renmevel.util.dagger.DaggerableIntentService;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.RenmevelCoreService;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/*
 * IntentService to receive GeofenceTransitions events
*/
public class GeofenceTransitionsIntentService extends DaggerableIntentService {

    /**
     * These fields are null until injected; only userPreference is null-checked before use in
     * onHandleIntent.
     */
    @Inject UserPreference userPreference;
    @Inject Gson gson;
    @Inject GeofencingManager geoFenceRegister;
    @Inject RenmevelCoreService renmevelCoreService;

    public GeofenceTransitionsIntentService(){
        // IntentService uses this name for its worker thread.
        super("GeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent == null){
            return;
        }

        if (!isGooglePlayServicesAvailable()) {
            return;
        }

        // A missing userPreference is handled like one with no stored data: all geofences are
        // unregistered and the event is dropped.
        if(userPreference != null && userPreference.exists()){
            Timber.d("userPreference.exists()");
        }else{
            Timber.d("!userPreference.exists()");
            // If we do not have user token stored, unregister all geofences
            geoFenceRegister.unregisterAllGeofences();
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null){
            Timber.e("Null geofence intent");
            return;
        }
        // The numeric error code is turned into a readable status string for the log only.
        if ( geofencingEvent.hasError()) {
            String errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode());
            Timber.e(errorMessage);
            return;
        }

        Timber.d("GeofencingEvent, geofence list size : "+geofencingEvent.getTriggeringGeofences().size());
        for(Geofence geofence : geofencingEvent.getTriggeringGeofences()){
            Timber.d("GeofencingEvent, geofence id : "+geofence.getRequestId());
        }
        // The transition type is only logged; enter, exit and any other transition all lead to the
        // same location upload.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        Timber.d("geofenceTransition: "+ geofenceTransition);

        Location location = geofencingEvent.getTriggeringLocation();
        Timber.d("location: "+ location.toString());

        onLocationChanged(location);
    }

    /**
     * The profile id comes from a string resource. The work runs on the IO scheduler, and a
     * failure is only logged, with no retry. Example: latitude 48.85 and longitude 2.35 become the
     * JSON tree {"latitude":48.85,"longitude":2.35}.
     */
    public void onLocationChanged(Location location) {
        renmevelCoreService
                .sendProperty(
                        getApplicationContext().getResources().getString(R.string.profile_renmevel_id),
                        "location",
                        "latlon",
                         gson.toJsonTree(new Data(location.getLatitude(), location.getLongitude())))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("sent geofence"), throwable -> Timber.e(throwable, "error sending geofence"));
    }

    public boolean isGooglePlayServicesAvailable() {
        // Any result other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        switch (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)) {
            case ConnectionResult.SUCCESS:
                Timber.d("GooglePlayServices installed");
                return true;
            default:
                Timber.d("GooglePlayServices not installed");
                return false;
        }
    }

    /**
     * The field names become the JSON keys that Gson sends.
     */
    private class Data {
        public double latitude;
        public double longitude;

        private Data(double latitude, double longitude){
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * complete = false lets this module name dependencies it does not provide itself, and injects
     * lists the service as an entry point for members injection.
     */
    @dagger.Module(
            complete = false,

            injects = {
                    GeofenceTransitionsIntentService.class
            }
    )

    public static final class Module {
    }


}
