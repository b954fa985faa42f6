package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;
import javax.inject.Inject;

public class CallReceiver extends BroadcastReceiver {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RenmevelCoreService renmevelCoreService;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
    }
}
