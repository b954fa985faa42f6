/*
 * Builds the app's named analytics events and sends each as a property map through the injected
 * Tracker. Each public method starts a fresh TrackEvent from the context, adds its properties
 * under fixed names and passes it with a fixed event name to track. Sign in and sign up finish
 * share one builder, and the two device action methods send the same event name, with and without
 * status and message.
 */
package com.renmevel.app.analytics;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;

import io.habit.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's analytics events, each sent with its properties through the analytics service.
 */
@Singleton
public class AnalyticsTracker {

    /**
     * Field injected after the constructor has run, so it can still be null; track sends nothing
     * while it is.
     */
    @Inject
    Tracker analyticsService;

    @Inject
    PreferencesRepository preferencesRepository;

    private final Context context;

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    private void track(String event, TrackEvent trackEvent) {
        // Events sent while the tracker is missing are dropped, not queued.
        if (analyticsService != null) {
            analyticsService.track(event, trackEvent.getAsMap());
        }
    }

    private TrackEvent event() {
        // A new TrackEvent on each call keeps one event's properties out of the next.
        return new TrackEvent(context);
    }

    public void trackSignInStart(String authType) {
        track("Sign In Start", event().addProperty("Auth Type", authType));
    }

    public void trackSignUpStart(String authType) {
        track("Sign Up Start", event().addProperty("Auth Type", authType));
    }

    public void trackSignInFinish(String email, String name, String authType, EventStatus status, String message) {
        track("Sign In Finish", finish(email, name, authType, status, message));
    }

    public void trackSignUpFinish(String email, String name, String authType, EventStatus status, String message) {
        track("Sign Up Finish", finish(email, name, authType, status, message));
    }

    /**
     * Sign in and sign up finish send the same five properties and differ only in the event name.
     */
    private TrackEvent finish(String email, String name, String authType, EventStatus status, String message) {
        return event().addProperty("Email", email).addProperty("Name", name).addProperty("Auth Type", authType)
                .addProperty("Status", status).addProperty("Message", message);
    }

    public void trackForgotPasswordStart(String email) {
        track("Forgot Password Start", event().addProperty("Email", email));
    }

    public void trackForgotPasswordFinish(String email, EventStatus status, String message) {
        track("Forgot Password Finish", event().addProperty("Email", email).addProperty("Status", status).addProperty("Message", message));
    }

    public void trackDeviceAction(String action, String profile) {
        track("Device Action", event().addProperty("Action", action).addProperty("Profile", profile));
    }

    /**
     * The same event name as the two-argument overload, with the outcome's status and message
     * added.
     */
    public void trackDeviceAction(String action, String profile, EventStatus status, String message) {
        track("Device Action", event().addProperty("Action", action).addProperty("Profile", profile)
                .addProperty("Status", status).addProperty("Message", message));
    }

    public void trackShortcutExecute(String shortcutId, String origin, String mode) {
        track("Shortcut Execute", event().addProperty("Shortcut ID", shortcutId).addProperty("Origin", origin).addProperty("Mode", mode));
    }

    public void trackNavigateTo(String screen) {
        track("Navigate To", event().addProperty("Screen", screen));
    }
}
