/*
 * Stand-in for ReactiveLocationProvider (not served here): Play services' location settings
 * check as an RxJava 1 Observable.
 */
package pl.charmas.android.reactivelocation;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import rx.Observable;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<LocationSettingsResult> checkLocationSettings(final LocationSettingsRequest request) {
        // This stub blocks the subscribing thread while it connects and waits for the result,
        // unlike the library, which uses callbacks.
        return Observable.fromCallable(() -> {
            GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
            client.blockingConnect();
            try {
                return LocationServices.SettingsApi.checkLocationSettings(client, request).await();
            } finally {
                client.disconnect();
            }
        });
    }
}
