package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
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
 * Sends each received SMS, sender and text, to the core service while a user is signed in.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RenmevelCoreService renmevelCoreService;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction()) && preferencesRepository.isLoggedIn()) {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                Map<String, String> sms = new HashMap<>();
                sms.put("from", message.getOriginatingAddress());
                sms.put("text", message.getMessageBody());
                renmevelCoreService.sendProperty(context.getString(R.string.profile_renmevel_id), "phone", "sms", sms)
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> Timber.d("sent sms"), throwable -> Timber.e(throwable, "error sending sms"));
            }
        }
    }
}
