/*
 * Handles the app's GoTo and Execute broadcasts. After the superclass's onReceive, it cancels the
 * push notification and closes system dialogs. It then hands the intent's data URI to Bread,
 * either to navigate to it or to execute it, and any activity it starts opens in a new task.
 */
package com.renmevel.app.receivers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renmevel.Bread;
import com.renmevel.app.notifications.AzureNotificationsHandler;
import com.renmevel.util.dagger.DaggerableReceiver;

import javax.inject.Inject;

import timber.log.Timber;

public class BreadReceiver extends DaggerableReceiver {
	
	@Inject Bread bread;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		Timber.d("Intent=" + intent.toString());
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The push notification is cancelled on every broadcast, even when the action matches
		// neither branch.
		manager.cancel(AzureNotificationsHandler.NOTIFICATION_ID);
		// ACTION_CLOSE_SYSTEM_DIALOGS collapses open system dialogs such as the notification
		// shade, so whatever Bread opens can be seen.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		// Both branches need a data URI, so a matching action without data gets no further
		// handling.
		if ("com.renmevel.GoTo".equals(intent.getAction()) && intent.getData() != null) {
			bread.navigateTo(intent.getData(), context, Intent.FLAG_ACTIVITY_NEW_TASK, true);
		} else if ("com.renmevel.Execute".equals(intent.getAction()) && intent.getData() != null) {
			bread.execute(intent.getData(), context, Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}

	@dagger.Module(injects=BreadReceiver.class, complete=false)
	public static final class Module {}
	
}
