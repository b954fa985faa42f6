/*
 * Turns app paths and hashbang intents into screen navigation or realtime commands. init must be
 * called first so the shared Router knows which activity each path opens, and for HomeActivity
 * which fragment. command then routes an intent by its action. It goes either to navigateTo, which
 * opens the mapped screen with query parameters as string extras, or to execute, which parses a
 * JSON message from the URI and sends it over the injected RealtimeService when that service is
 * connected.
 */
package com.renmevel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.app.ConnectorActivity;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.SubscriptionsActivity;
import com.renmevel.lib.Message;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Router;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Maps app paths on the {@link Router} and dispatches navigation and execute intents.
 */
@Singleton
public class Bread {

    /**
     * These are the intent actions that command recognises; any other action, or an intent without
     * a data URI, is ignored.
     */
    public static final String ACTION_NAVIGATE = "com.renmevel.GoTo";
    public static final String ACTION_EXECUTE = "com.renmevel.Execute";
    public static final String COMMAND_EXECUTE = "execute";

    @Inject
    RealtimeService realtimeService;

    @Inject
    Gson gson;

    @Inject
    public Bread() {
    }

    public void init() {
        // The four fragment paths all open HomeActivity and differ only in the default "fragment"
        // param that createOption attaches to each route.
        Router.RouterOptions timelineOptions = createOption("fragment", Constants.Frag.timeline);
        Router.RouterOptions workersOptions = createOption("fragment", Constants.Frag.workers);
        Router.RouterOptions channelsOptions = createOption("fragment", Constants.Frag.channels);
        Router.RouterOptions userOptions = createOption("fragment", Constants.Frag.user);

        Router.sharedRouter().map("/", HomeActivity.class);
        Router.sharedRouter().map("/auth", GetStartedActivity.class);
        Router.sharedRouter().map("/timeline", HomeActivity.class, timelineOptions);
        Router.sharedRouter().map("/workers", HomeActivity.class, workersOptions);
        Router.sharedRouter().map("/channels", HomeActivity.class, channelsOptions);
        Router.sharedRouter().map("/user", HomeActivity.class, userOptions);
        Router.sharedRouter().map("/profiles", ProfilesActivity.class);
        // The :profile_id and :uuid segments are placeholders in the route pattern, so one mapping
        // serves every id in that position.
        Router.sharedRouter().map("/profiles/:profile_id", SubscriptionsActivity.class);
        Router.sharedRouter().map("/interfaces/:uuid", ConnectorActivity.class);
        Router.sharedRouter().map("/widgets", ConnectorActivity.class);
    }

    public void command(Context context, Intent intent) {
        // Both branches require a data URI, and the action alone chooses between opening a screen
        // and sending a command.
        if (ACTION_NAVIGATE.equals(intent.getAction()) && intent.getData() != null) {
            navigateTo(intent.getData(), context, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
        } else if (ACTION_EXECUTE.equals(intent.getAction()) && intent.getData() != null) {
            execute(intent.getData(), context, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /**
     * Wraps one key/value pair as a route's default params, for example key "fragment" with
     * Constants.Frag.timeline for /timeline.
     */
    private Router.RouterOptions createOption(String key, Constants.Frag value) {
        Map<String, Constants.Frag>params = new HashMap<>();
        params.put(key, value);

        Router.RouterOptions options = new Router.RouterOptions();
        options.setDefaultParams(params);

        return options;
    }

    public void navigateTo(Uri uri, Context context, Integer flags, boolean isFromNotification) {
        if (uri != null) {
            // A null URI, or a URI without a path, is silently ignored.
            String path = uri.getPath();

            if (path != null) {
                Router.sharedRouter().setContext(context);

                // When a query is present, each query parameter becomes a string extra: for
                // /profiles/7?tab=a&x=1 the bundle holds tab=a and x=1.
                if (uri.getQuery() != null) {
                    Bundle extra = new Bundle();
                    for (String parameter : uri.getQueryParameterNames()) {
                        extra.putString(parameter, uri.getQueryParameter(parameter));
                    }

                    try {
                        Router.sharedRouter().open(path, extra, context, isFromNotification);
                    } catch (Router.RouteNotFoundException e) {
                        // A path that was not mapped in init only logs the RouteNotFoundException,
                        // so a bad link opens nothing.
                        Timber.d(e.getMessage());
                    }
                } else {
                    try {
                        Router.sharedRouter().open(path, context, isFromNotification);
                    } catch (Router.RouteNotFoundException e) {
                        Timber.d(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Reads the "message" query parameter as JSON. A missing parameter, or anything other than a
     * JSON object, such as an array or a bare string, is logged and dropped before it reaches
     * Message.
     */
    public void execute(Uri hashbangUri, Context context, Integer flags) {
        String msg = hashbangUri.getQueryParameter("message");
        JsonElement messageElement = msg == null ? null : gson.fromJson(msg, JsonElement.class);
        if (messageElement == null || !messageElement.isJsonObject()) {
            Timber.d("Unable to execute command, because the message is missing or not an object");
            return;
        }
        JsonObject messageObject = messageElement.getAsJsonObject();
        // The already-parsed object is converted a second time, now into Message, whose a and d
        // fields are then logged.
        Message message = gson.fromJson(messageObject, Message.class);
        Timber.d("Message a=" + message.a + " d=" + message.d);
        // The command is sent only while the service reports a connection; otherwise it is logged
        // and lost, with no retry.
        if (realtimeService != null && realtimeService.isConnected()) {
            realtimeService.send(message);
        } else {
            Timber.d("Unable to execute command, because renmevel is not connected");
        }
    }

}
