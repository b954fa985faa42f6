package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.renmevel.App;
import com.renmevel.app.notifications.RegistrationIntentService;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

/**
 * Registers the push token again once the app has been updated, as an update may change it, while
 * a user is signed in.
 */
public class UpdateReceiver extends BroadcastReceiver {

    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()) && preferencesRepository.isLoggedIn()) {
            RegistrationIntentService.enqueueWork(context);
        }
    }
}
