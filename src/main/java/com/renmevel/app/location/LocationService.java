package com.renmevel.app.location;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.renmevel.App;
import com.renmevel.app.receivers.LocationReceiver2;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Started service that registers for fused location updates delivered as broadcasts. It runs only
 * while a user is stored and Google Play services is present.
 */
public class LocationService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    
    private GoogleApiClient googleApiClient;
    /**
     * Define an object that holds accuracy and frequency parameters
     */
    private LocationRequest locationRequest;
    private boolean servicesAvailable;
    private PendingIntent locationIntent;
    
    // Milliseconds per second
    private static final int MILLISECONDS_PER_SECOND = 1000;
    // Update frequency in seconds
    private static final int UPDATE_INTERVAL_IN_SECONDS = 2 * 60 * 60;
    // Update frequency in milliseconds
    private static final long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    // The fastest update frequency, in seconds
    private static final int FASTEST_INTERVAL_IN_SECONDS = 60 * 60;
    // A fast frequency ceiling in milliseconds
    private static final long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
   
    /**
     * Updates are delivered only after the device has moved at least 1 km.
     */
    private static final int DISPLACEMENT_INTERVAL_IN_METERS = 1000;

    @Inject RenmevelCoreService renmevelCoreService;
    @Inject PreferencesRepository preferencesRepository;
    
    @Override
    public void onCreate() {
        super.onCreate();
        App.obtain(this).getComponent().inject(this);
        Timber.d("onCreate service " + this.hashCode());
        
        servicesAvailable = isGooglePlayServicesAvailable();
        
        // Without a stored user or Play services, the service stops itself and no request, intent
        // or client is built.
        if (preferencesRepository.isLoggedIn() && servicesAvailable) {
            Timber.d("User: "+preferencesRepository.getUser().getId());
            // Create the LocationRequest object
            createLocationRequest();
            
            int requestId = 4321;
            // Action and request code identify this PendingIntent. removeLocationUpdates in
            // onDestroy must receive the same one to cancel the registration.
            // Explicit and mutable: the fused provider fills in the location extra.
            locationIntent = PendingIntent.getBroadcast(this, requestId, new Intent("com.renmevel.Location", null, this, LocationReceiver2.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            
            // initialize googleApiClient
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else {
            stopSelf();
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Timber.d("onStart service "+this.hashCode());
        
      // The client is only used when Play services was found in onCreate.
      if (servicesAvailable && locationIntent != null) {
            // Create the client if it doesn't exist yet
            setUpLocationClientIfNeeded();
            
            Timber.d("Google client isConnected? "+googleApiClient.isConnected());
            if (!googleApiClient.isConnected()) {
                Timber.d("Will connect user on StartCommand");
                googleApiClient.connect();
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the client reconnects.
        return START_REDELIVER_INTENT;
    }
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
    @Override
    public void onDestroy() {
        Timber.d("onDestroy service");
        // Updates can only be removed through a connected client. Otherwise the client is just
        // disconnected.
        if(googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                Timber.d("Removing location updates");
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationIntent);
            }
            googleApiClient.disconnect();
        }
        googleApiClient = null;
        super.onDestroy();
    }

    public boolean isGooglePlayServicesAvailable() {
        // Check that Google Play services is available
        boolean available = false;
        // Any result other than SUCCESS, including one needing an update, counts as unavailable.
        switch (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)) {
            case ConnectionResult.SUCCESS:
                Timber.d("GooglePlayServices installed");
                available = true; 
                break;
            default:
                Timber.d("GooglePlayServices not installed");
                // Google Play services was not available for some reason
        }
        return available;
    }
    
    /**
     * Create the google API client if it's not created
     */
    private void setUpLocationClientIfNeeded() {
        // Rebuilds the client after onConnectionSuspended has cleared it.
        if (googleApiClient == null)
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
    }
    
    private void createLocationRequest() {
        // Create a new global location parameters object
        locationRequest = LocationRequest.create();
        
        // Set the priority and the update interval
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        
        // Set the fastest update interval
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        
        locationRequest.setSmallestDisplacement(DISPLACEMENT_INTERVAL_IN_METERS);
    }
    
    
    /*
    * Called by Location Services when the request to connect the
    * client finishes successfully. At this point, you can
    * request the current location or start periodic updates
    */
    @Override
    public void onConnected(Bundle arg0) {
        Timber.d("onConnected");
        
        if (googleApiClient != null) {
            // Both coarse and fine permissions are required. If either is missing, no updates are
            // requested and nothing is reported.
            if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationIntent);
            }
        }
    }

    private boolean checkPermission(String permission) {
        return PermissionChecker.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /*
    * Called by Location Services if the connection to the
    * location client is suspended.
    */
    @Override
    public void onConnectionSuspended(int cause) {
        Timber.d("onConnectionSuspended");
        // The old client is disconnected and replaced by a fresh one, which is connected now.
        googleApiClient.disconnect();
        googleApiClient = null;
        setUpLocationClientIfNeeded();
        googleApiClient.connect();
    }
    
    @Override
    public void onConnectionFailed(ConnectionResult connection) {
        Timber.d("onConnectionFailed");
    }
    
    @dagger.Module(injects = LocationService.class, complete = false)
    public static final class Module {
    }
}
