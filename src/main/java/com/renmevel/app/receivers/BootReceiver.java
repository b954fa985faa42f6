package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.renmevel.App;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import dagger.Lazy;
import javax.inject.Inject;

/**
 * Restarts the signed-in user's location reporting when the device has booted.
 */
public class BootReceiver extends BroadcastReceiver {

    @Inject
    Lazy<LocationInteractor> locationInteractor;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && preferencesRepository.isLoggedIn()) {
            locationInteractor.get().start();
        }
    }
}
