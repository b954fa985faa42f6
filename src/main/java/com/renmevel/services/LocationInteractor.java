/*
 * Ties the location service's lifecycle to the locations it reports. start and stop send intents
 * for LocationService. onLocationChanged stores each fix in the "renmevel" preferences under the
 * last-known-location key, then sends it to the core service on an io thread without blocking the
 * caller. isLoggedIn reads the sign-in state from PreferencesRepository.
 */
package com.renmevel.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import com.renmevel.R;
import com.renmevel.app.location.LocationService;
import com.renmevel.util.preference.LocationPreference;
import com.renmevel.util.retrofit.RenmevelCoreService;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The user's location reporting: starts and stops the location service, and sends each location it
 * gets to the core service.
 */
public class LocationInteractor {

    private final Context context;
    private final PreferencesRepository preferencesRepository;
    private final RenmevelCoreService renmevelCoreService;

    @Inject
    public LocationInteractor(Context context, PreferencesRepository preferencesRepository, RenmevelCoreService renmevelCoreService) {
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.renmevelCoreService = renmevelCoreService;
    }

    public boolean isLoggedIn() {
        return preferencesRepository.isLoggedIn();
    }

    public void start() {
        // Calling startService on a service that is already running delivers another start command
        // rather than creating a second instance.
        context.startService(new Intent(context, LocationService.class));
    }

    public void stop() {
        context.stopService(new Intent(context, LocationService.class));
    }

    /**
     * Keeps the location as the last known one, then sends it; a failed send is only logged.
     */
    public void onLocationChanged(Location location) {
        // The fix is stored before sending, so the last known location is kept even when the send
        // fails. Only latitude and longitude are copied into the app's own Location model.
        new LocationPreference(context.getSharedPreferences("renmevel", Context.MODE_PRIVATE), PreferencesModule.KEY_LAST_KNOWN_LOCATION)
                .set(new com.renmevel.model.productDetails.Location(location.getLatitude(), location.getLongitude()));
        Timber.d("Updated location " + location.getLatitude() + "," + location.getLongitude());
        // Sent under the profile id string resource, with property "location" and type "latlon".
        // subscribeOn(io) moves the request off the caller's thread, and the subscription is not
        // kept, so it cannot be cancelled.
        renmevelCoreService.sendProperty(context.getString(R.string.profile_renmevel_id), "location", "latlon",
                new Data(location.getLatitude(), location.getLongitude()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("sent location"), throwable -> Timber.e(throwable, "error sending location"));
    }

    /**
     * Sent as {"latitude":38.7,"longitude":-9.1}.
     */
    static class Data {
        /**
         * The payload's keys follow these field names, so renaming them changes what is sent.
         */
        final double latitude;
        final double longitude;

        Data(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
