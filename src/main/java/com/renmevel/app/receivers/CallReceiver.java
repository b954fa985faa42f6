package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * Sends each change of the phone's call state (ringing, off hook, idle), with the caller's number,
 * to the core service while a user is signed in.
 */
public class CallReceiver extends BroadcastReceiver {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RenmevelCoreService renmevelCoreService;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()) && preferencesRepository.isLoggedIn()) {
            Map<String, String> call = new HashMap<>();
            call.put("state", intent.getStringExtra(TelephonyManager.EXTRA_STATE));
            call.put("number", intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
            renmevelCoreService.sendProperty(context.getString(R.string.profile_renmevel_id), "phone", "call", call)
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> Timber.d("sent call"), throwable -> Timber.e(throwable, "error sending call"));
        }
    }
}
