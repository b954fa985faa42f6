/*
 * Subclasses the Azure Notification Hubs client only to write the hub path to the Timber debug log
 * once the parent constructor has finished.
 */
package com.renmevel.app.notifications;

import android.content.Context;

import com.microsoft.windowsazure.messaging.NotificationHub;

import timber.log.Timber;

public class AzureNotificationHub extends NotificationHub {
    public AzureNotificationHub(String hubPath, String connString, Context context) {
        super(hubPath, connString, context);
        Timber.d("hubPath: "+hubPath);
    }
}
