/*
 * Turns push messages from the Azure notifications library into Android notifications. onReceive
 * acts only for a signed-in user: it logs each bundle entry, reads msg, title, eventId and a JSON
 * actions list, and passes them as a Content to sendNotification. sendNotification builds one
 * notification that opens the event through BreadReceiver and adds up to two action buttons from
 * the parsed Action list. It posts the result under the fixed NOTIFICATION_ID, so a new push
 * replaces the previous one.
 */
package com.renmevel.app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.microsoft.windowsazure.notifications.NotificationsHandler;
import com.renmevel.R;
import com.renmevel.app.receivers.BreadReceiver;
import com.renmevel.services.PreferencesRepository;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AzureNotificationsHandler extends NotificationsHandler {

	public static final int NOTIFICATION_ID = 987123;
	public static final String CHANNEL_ID = "pushes";

	/**
	 * Has to be injected before onReceive runs, because onReceive reads it first.
	 */
	@Inject
	PreferencesRepository preferencesRepository;

	private Gson gson;
	/**
	 * Holds the low 32 bits of the creation time in milliseconds and serves as the request code of
	 * every PendingIntent built here. PendingIntents with the same action and data therefore share
	 * one slot, which FLAG_UPDATE_CURRENT refreshes.
	 */
	private int requestId;

	public AzureNotificationsHandler() {
		super();
		requestId = (int) System.currentTimeMillis();
		gson = new Gson();
	}

	@Override
	public void onRegistered(Context context, String gcmRegistrationId) {
		Timber.d("Registering "+gcmRegistrationId);
	}

	@Override
	public void onUnregistered(Context context, String gcmRegistrationId) {
		Timber.d("Unregistering "+gcmRegistrationId);
	}

	@Override
	public void onReceive(Context context, Bundle bundle) {
		// Without a signed-in user the whole bundle is ignored, including logging.
		if(preferencesRepository.isLoggedIn()) {
			for (String key : bundle.keySet()) {
				Timber.d(key+"="+bundle.getString(key));
			}
			final String message = bundle.getString("msg");
			final String title = bundle.getString("title");
			final String eventId = bundle.getString("eventId");
			// The actions string is parsed to a tree first and then mapped to List of Action; a
			// missing actions entry gives null, which sendNotification treats as no actions.
			JsonElement jsonObject = gson.fromJson(bundle.getString("actions"), JsonElement.class);
			Type listType = new TypeToken<List<Action>>(){}.getType();
			List<Action> actions = gson.fromJson(jsonObject, listType);

			// A missing title falls back to a fixed title.
			final String titleFinal = (title==null)?"Renmevel":title;

			// A null or blank message produces no notification.
			if(message == null || message.trim().isEmpty()) {

			}else
				sendNotification(context, new Content(message, eventId, titleFinal, actions));
		}
	}

	private void sendNotification(Context context, Content content) {
		if(content==null || context == null) {
			return;
		}
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

		// Tapping the notification body broadcasts a GoTo intent to BreadReceiver, with a URI that
		// ends in the event id.
		String path = "muzcommand://navigate/events/"+content.getEventId();
		Uri globalUri = Uri.parse(path);
		Intent intent = new Intent("com.renmevel.GoTo", globalUri, context, BreadReceiver.class);
		// FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 or higher.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

		NotificationCompat.BigTextStyle nBig = new NotificationCompat.BigTextStyle();
		nBig.bigText(content.getMessage());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Since API 26 a notification without a channel is not shown.
			context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher_stat)
				.setLargeIcon(largeIcon)
						.setStyle(nBig)
				.setContentTitle(content.getTitle())
				.setContentText(content.getMessage())
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);

		if(content.getActions()!=null) {
			// at most two action buttons; a third action only adds the summary text
			for(int i=0; i<content.getActions().size() && i < 3; i++) {
				Action action = content.getActions().get(i);
				if(i<2 && action.getPath()!=null) {
					Uri uri = Uri.parse(action.getPath());

					if(uri.getHost()!=null) {
						Intent intent2 = new Intent("execute".equals(uri.getHost())?"com.renmevel.Execute":"com.renmevel.GoTo", uri, context, BreadReceiver.class);
						PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, requestId, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						builder.addAction(0, action.getLabel(), pendingIntent2);
					}
				}
				if(i==2) {
					nBig.setSummaryText("View all");
				}
			}
		}
		// The fixed id means each post replaces whatever notification this handler showed before.
		notificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	@SuppressWarnings("unused")
	private class Content {
		private String title;
		private String message;
		private String eventId;
		private List<Action> action;

		private Content(String message, String eventId, String title, List<Action> action) {
			this.message = message;
			this.eventId = eventId;
			this.title = title;
			this.action = action;
		}

		public String getMessage() {
			return message;
		}

		public List<Action> getActions() {
			return action;
		}

		public String getTitle() {
			return title;
		}

		public String getEventId() {
			return eventId;
		}

	}

	@SuppressWarnings("unused")
	private class Action {
		/**
		 * Gson fills these fields by name from each element of the actions JSON.
		 */
		private String label;
		private int icon;
		private String path;

		private Action(String label, int icon, String path) {
			this.label = label;
			this.icon = icon;
			this.path = path;
		}

		public String getLabel() {
			return label ;
		}

		public int getIcon() {
			return icon ;
		}

		public String getPath() {
			return path ;
		}
	}



}
