/*
 * Runs a portrait, screen-on screen that joins a realtime session for the activity id in its
 * Intent and forwards each Widget.Sender message call to the injected controller. onCreate
 * inflates the layout and binds closeView before setting its click listener, then joins if an id
 * is present and otherwise returns home with an error. Joining stores the device id from the
 * service, and once a response carries a JSON object, it gives the controller the channel and
 * signals readiness on it. A join failure also sends the user home with an error message.
 */
package com.renmevel.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.common.Widget;
import com.renmevel.lib.Callback;
import com.renmevel.lib.JsonFactory;
import com.renmevel.lib.Message;
import com.renmevel.lib.Response;
import com.renmevel.lib.VideoComponents;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.dagger.DaggerableFragmentActivity;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PostmanActivity extends DaggerableFragmentActivity implements Widget.Sender {
	public static final String EXTRA_ACTIVITY_ID = "extra-activity-id";
	public static final String EXTRA_RESULT_MESSAGE = "extra-result-message";

	/**
	 * Null until ButterKnife.inject runs in onCreate.
	 */
	@InjectView(R.id.postman_close) View closeView;

	@Inject @Named("lib-single-session") RealtimeService realtimeService;
	@Inject @Named("device") StringPreference devicePreference;
	@Inject Navigator navigator;
	@Inject PostmanActivityController controller;
	@Inject UserPreference userPreference;
	/**
	 * Set from the Intent in onCreate and replaced in onNewIntent.
	 */
	private String activityId;

	/**
	 * Provides nothing itself and is incomplete, so every injected field's binding must come from
	 * other modules.
	 */
	@dagger.Module(complete = false, injects = {
			PostmanActivity.class
	})
	public static final class Module {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_postman);
		// Has to follow setContentView, because the close view is looked up in the inflated layout
		// and a missing view makes the injection fail.
		ButterKnife.inject(this);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickedBack();
			}
		});
		activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
		if (activityId != null)
			joinToActivity();
		else
			finish(getString(R.string.error_connecting_renmevel));
    }

	private void joinToActivity() {

		// The first callback receives the device id and the second receives the session response;
		// both error paths end the screen the same way.
		realtimeService.join(new Callback<String>() {

			@Override
			public void onSuccess(String deviceId) {
				if (devicePreference != null)
					devicePreference.set(deviceId);
			}

			@Override
			public void onError(Exception e) {
				finish(getString(R.string.error_connecting_renmevel));
			}

		}, activityId, controller, new Callback<Response>() {

			@Override
			public void onSuccess(Response response) {

				JsonElement data = response.d;
				// Responses whose d field is missing or not a JSON object are ignored, so no
				// channel is set and no ready signal is sent.
				if(data == null || !data.isJsonObject()){
					return;
				}

				JsonObject dataObject = data.getAsJsonObject();
				String channelId = JsonFactory.getChannelString(dataObject);

				// The controller gets the channel id before sendReady goes out on that channel.
				controller.setChannelId(channelId);
				realtimeService.sendReady(channelId);
			}

			@Override
			public void onError(Exception exception) {
				finish(getString(R.string.error_connecting_renmevel));
			}

		});

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only records the new id and logs it; no new join is started, so the current session
		// stays in place.
		activityId = intent.getStringExtra(EXTRA_ACTIVITY_ID);
		Timber.d("Connector started with activity " + activityId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		controller.onResume(this);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		Timber.d("DaggerableFragment attached "+fragment);
	}

	@Override
	public void onBackPressed() {
		// Back and the close view take the same path, finishing without starting the home screen
		// or adding a message.
		clickedBack();
	}

	@Override
	protected void onDestroy() {
		// The controller's session is torn down before the superclass destroy runs.
		controller.onDestroySingleSession();
		super.onDestroy();
	}

	/**
	 * The sendMessage, sendSubscribe and sendUnsubscribe overloads pass their arguments to the
	 * controller unchanged, with or without a channel and callback.
	 */
	@Override
	public void sendMessage(String ch, Message message) {
		controller.send(ch, message);
	}

	@Override
	public void sendMessage(String ch, Message message, Callback<Response> callback) {
		controller.send(ch, message, callback);
	}

	@Override
	public void sendMessage(Message message) {
		controller.send(message);
	}

	@Override
	public void sendMessage(Message message, Callback<Response> callback) {
		controller.send(message, callback);

	}

	@Override
	public void sendSubscribe(String ch, Message message, Callback<Response> callback) {
		controller.sendSubscribe(ch, message, callback);
	}

	@Override
	public void sendSubscribe(Message message, Callback<Response> callback) {
		controller.sendSubscribe(message, callback);
	}

	@Override
	public void sendUnsubscribe(String ch, String path, Callback<Response> callback) {
		controller.sendUnsubscribe(ch, path, callback);
	}

	@Override
	public void sendUnsubscribe(String path, Callback<Response> callback) {
		controller.sendUnsubscribe(path, callback);
	}

	@Override
	public void detaching(String ch) {
		Timber.d("Detaching "+ch);
	}

	@Override
	public Bundle executeActionFromWebview(String action) {
		return null;
	}

	@Override
	public VideoComponents getComponentList() {
		return null;
	}

	@Override
	public void registerManualInteractionEvent(String componentId, String lastAction) {

	}

	public void clickedBack() {
		finish();
	}

	/**
	 * Clears the back stack down to the home screen, passes the error text under the key
	 * extra-message, and then closes this screen.
	 */
	private void finish(String errorMessage) {
		Intent homeIntent = navigator.newHomeIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeIntent.putExtra("extra-message", errorMessage);
		startActivity(homeIntent);
		finish();
	}
}
