/*
 * Clears the geofences registered through the Play services geofencing client, using the injected
 * Context. It is held as one Dagger singleton.
 */
package com.renmevel.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The geofences whose transitions GeofenceTransitionsIntentService handles.
 */
@Singleton
public class GeofencingManager {

    private final Context context;

    @Inject
    public GeofencingManager(Context context) {
        this.context = context;
    }

    /**
     * Removes every geofence registered for the transitions service.
     */
    public void unregisterAllGeofences() {
        // PendingIntents match by request code and intent, so this one must equal the one the
        // geofences were added with for removeGeofences to find them. FLAG_MUTABLE lets location
        // services fill in transition details.
        PendingIntent transitions = PendingIntent.getService(context, 0, new Intent(context, GeofenceTransitionsIntentService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        LocationServices.getGeofencingClient(context).removeGeofences(transitions);
    }
}
