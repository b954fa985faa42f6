package com.renmevel.app.notifications;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renmevel.App;
import com.renmevel.AppComponent;

/**
 * Registers the current push token, on its own thread, when the token is refreshed. Work is
 * enqueued (enqueueWork), as a background app may not start a service from Android 8 on.
 */
public class RegistrationIntentService extends JobIntentService {

    public static final int JOB_ID = 1;

    public static void enqueueWork(Context context) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Null until the first token has been issued; the next refresh brings it.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            AppComponent component = App.obtain(this).getComponent();
            new NotificationsInteractor(component::userService, component.preferencesRepository(), getApplicationContext()).register(token);
        }
    }
}
