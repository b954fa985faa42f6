/*
 * Listens for the app's login and logout broadcasts. On either one, it asks ShortcutWidgetProvider
 * to refresh the shortcut widgets, then starts a WearableMessageThread whose path, "/login" or
 * "/logout", matches the action. A null intent or any other action does nothing.
 */
package com.renmevel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renmevel.app.shortcuts.ShortcutWidgetProvider;
import com.renmevel.util.WearableMessageThread;

import timber.log.Timber;

public class AuthenticationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null && ("com.renmevel.action.LOGIN".equals(intent.getAction()) || "com.renmevel.action.LOGOUT".equals(intent.getAction()))) {
            Timber.d("Login & logout broadcast");
            ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(context);
            if("com.renmevel.action.LOGIN".equals(intent.getAction())){
                new WearableMessageThread(context, "/login", null).start();
            } else {
                new WearableMessageThread(context, "/logout", null).start();
            }
        }
    }
}
