/*
 * Copies each push's data map into a Bundle of strings and passes it to a new
 * AzureNotificationsHandler that the app component has filled, which decides whether to notify.
 * Each new token goes to NotificationsInteractor.register.
 */
package com.renmevel.app.notifications;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renmevel.App;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the pushes and hands each one's data to the notifications handler; registers each new
 * token.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    NotificationsInteractor notificationsInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills notificationsInteractor, which onNewToken reads.
        App.obtain(this).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // The handler is built with new, so injection is done by hand before onReceive reads its
        // preferencesRepository, which would otherwise be null.
        AzureNotificationsHandler handler = new AzureNotificationsHandler();
        App.obtain(this).getComponent().inject(handler);
        handler.onReceive(this, bundle);
    }

    @Override
    public void onNewToken(String token) {
        notificationsInteractor.register(token);
    }
}
