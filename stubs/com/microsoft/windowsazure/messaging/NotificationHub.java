/*
 * Stand-in for Azure Notification Hubs (not served here; the push service is not rebuilt).
 */
package com.microsoft.windowsazure.messaging;

import android.content.Context;

public class NotificationHub {

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
    }
}
