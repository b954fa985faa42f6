package com.renmevel.app.notifications;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renmevel.App;
import com.renmevel.AppComponent;

/**
 * Registers the current push token, on its own thread, when the token is refreshed.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null until the first token has been issued; the next refresh brings it.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            AppComponent component = App.obtain(this).getComponent();
            new NotificationsInteractor(component::userService, component.preferencesRepository(), getApplicationContext()).register(token);
        }
    }
}
