package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class UpdateReceiver extends BroadcastReceiver {

    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
    }
}
