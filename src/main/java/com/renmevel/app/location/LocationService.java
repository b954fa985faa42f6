package com.renmevel.app.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;
import javax.inject.Inject;

public class LocationService extends Service {

    @Inject
    RenmevelCoreService renmevelCoreService;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        App.obtain(this).getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
