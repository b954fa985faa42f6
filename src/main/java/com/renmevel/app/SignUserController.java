/*
 * Starts and ends the signed-in state shared by the location tracker, the analytics SDK, the
 * realtime connection and the stored preferences. onSignIn starts location updates, hands the SDK
 * the stored authorization with the user's id and connects the realtime socket. onSignOut undoes
 * these steps, wipes the stored user and authorization, and restarts the app at the get started
 * screen.
 */
package com.renmevel.app;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renmevel.lib.Callback;
import com.renmevel.model.User;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.UtilsExtensions;
import io.habit.analytics.SDK;
import io.habit.analytics.analytics.Authorization;
import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Signs the user in and out of the app's sessions.
 */
@Singleton
public class SignUserController {

    private final Context context;
    private final PreferencesRepository preferencesRepository;
    private final LocationInteractor locationInteractor;
    private final ModelsStore modelsStore;
    private final Realtime realtime;
    private final AnalyticsTracker analyticsTracker;

    @Inject
    public SignUserController(Context context, PreferencesRepository preferencesRepository, LocationInteractor locationInteractor, ModelsStore modelsStore, Realtime realtime, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.locationInteractor = locationInteractor;
        this.modelsStore = modelsStore;
        this.realtime = realtime;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Opens the user's realtime session, and hands the analytics SDK the stored authorization.
     */
    public void onSignIn(User user) {
        // With no user nothing is started, so location, SDK and realtime are left as they were.
        if (user == null) {
            return;
        }
        locationInteractor.start();
        Gson gson = UtilsExtensions.Companion.getGson();
        // The stored authorization is written to JSON and read back as the SDK's own Authorization
        // class, so fields with matching JSON names carry over between the two types.
        SDK.INSTANCE.setAuthentication(gson.fromJson(gson.toJson(preferencesRepository.getAuthorization()), Authorization.class), user.getId());
        // The callback only logs: a failed realtime connection does not undo the location start or
        // the SDK authentication done above.
        realtime.connectUser(context, null, user.getId(), user.getAuthToken(), null, new Callback<String>() {
            @Override
            public void onSuccess(String deviceId) {
                Timber.d("Signed in to realtime as device " + deviceId);
            }

            @Override
            public void onError(Exception e) {
                Timber.d(e, "Realtime sign-in failed");
            }
        });
    }

    /**
     * Signs the user out: the realtime session is closed, the stored user and authorization are
     * cleared, LOGOUT is broadcast (widgets, watch) and the app starts over at get started.
     */
    public void onSignOut() {
        // The socket is closed only when it is connected.
        if (realtime.isConnected()) {
            realtime.disconnectSocket();
        }
        locationInteractor.stop();
        // The SDK's authentication is cleared before the stored user and authorization, so the SDK
        // keeps no credentials once the preferences are empty.
        SDK.INSTANCE.setAuthentication(null, null);
        preferencesRepository.setUser(null);
        preferencesRepository.setAuthorization(null);
        // Limiting the broadcast to the app's own package keeps the LOGOUT action inside this app.
        context.sendBroadcast(new Intent("com.renmevel.action.LOGOUT").setPackage(context.getPackageName()));
        // NEW_TASK lets a context that is not an activity start the screen, and CLEAR_TASK removes
        // the task's existing screens so back cannot return to a signed-in screen.
        context.startActivity(new Intent(context, GetStartedActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
