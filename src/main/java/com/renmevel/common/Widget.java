/*
 * Base fragment for widgets, each hosted by an activity that must implement Sender. onCreate reads
 * the parameters JSON, channel id, base URL, preferences and units table from the arguments;
 * onResume applies the orientation named in the parameters; onDetach tells the host the channel is
 * going away. The send methods pass straight to the host, and the onMessage and onError overloads
 * are empty hooks for subclasses to override.
 */
package com.renmevel.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Message;
import com.renmevel.lib.Response;
import com.renmevel.lib.VideoComponents;

/**
 * Subclasses need a public no-argument constructor, since WidgetManager builds them by reflection.
 */
public abstract class Widget extends Fragment {
    public static final String EXTRA_PARAMETERS = "extra-parameters";

    public static final String EXTRA_CHANNEL_ID = "extra-channel-id";
    public static final String EXTRA_BASE_URL = "extra-base-url";

    public static final String EXTRA_PREFERENCES = "extra-preferences";
    public static final String EXTRA_UNITS_TABLE = "extra-units-table";
    public static final String EXTRA_ALLOW_LOCATION = "extra-allow-location-webview";
    /**
     * Shared by all widgets; serializeNulls affects only output, while here it is used to parse
     * the parameters.
     */
    public static final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Set in onAttach; every send, detaching and lookup method goes through it, so they may be
     * called only while attached.
     */
    private Sender sender;
    private String parameters;
    private String channelId;
    private String baseUrl;
    protected String preferences;
    protected String unitsTable;


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are kept across a restore from saved state, so they are read each time.
        final Bundle args = getArguments();

        // With no arguments every field stays null, so getParameters returns null and the default
        // orientation applies.
        if (args != null) {
            parameters = args.getString(EXTRA_PARAMETERS);
            channelId = args.getString(EXTRA_CHANNEL_ID);
            baseUrl = args.getString(EXTRA_BASE_URL);
            preferences = args.getString(EXTRA_PREFERENCES);
            unitsTable = args.getString(EXTRA_UNITS_TABLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on each resume, so the activity takes the orientation of the widget resumed
        // last.
        final int orientation = getOrientation();

        // Integer.MIN_VALUE means no view yet, and the activity's current orientation is left as
        // it is.
        if (orientation != Integer.MIN_VALUE) {
            getActivity().setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Sender; any other activity makes this cast throw.
        this.sender = (Sender) activity;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach while sender is still set; channelId is null if the arguments
        // had none.
        detaching(channelId);
        super.onDetach();
    }

    public final void send(final Message message) {
        sender.sendMessage(message);
    }

    public final void send(final Message message, final Callback<Response> responseCallback) {
        sender.sendMessage(message, responseCallback);
    }

    public final void send(final String channelId, final Message message) {
        sender.sendMessage(channelId, message);
    }

    public final void send(final String channelId, final Message message, final Callback<Response> responseCallback) {
        sender.sendMessage(channelId, message, responseCallback);
    }

    public final void sendSubscribe(final String channelId, final Message message, final Callback<Response> responseCallback) {
        sender.sendSubscribe(channelId, message, responseCallback);
    }

    public final void sendSubscribe(final Message message, final Callback<Response> responseCallback) {
        sender.sendSubscribe(message, responseCallback);
    }

    public final void sendUnsubscribe(final String channelId, final String ch, final Callback<Response> responseCallback) {
        sender.sendUnsubscribe(channelId, ch, responseCallback);
    }

    public final void sendUnsubscribe(final String ch, final Callback<Response> responseCallback) {
        sender.sendUnsubscribe(ch, responseCallback);
    }

    public final void detaching(String ch) {
        sender.detaching(ch);
    }

    public final void registerManualInteractionEvent(String key, String value) {
        sender.registerManualInteractionEvent(key, value);
    }

    public final VideoComponents getComponentList() {
        return sender.getComponentList();
    }

    public final Bundle executeActionFromWebview(final String params) {
        return sender.executeActionFromWebview(params);
    }

    /**
     * Empty by default; subclasses override the overloads for the messages they handle.
     */
    public void onMessage(final Message message, final Callback<Response> responseCallback) {
    }

    public void onMessage(final Message message) {
    }

    public void onMessage(String channelId, Message message) {

    }

    public void onMessage(String channelId, Message message, Callback<Response> responseCallback) {

    }

    public void onError(final String ch, final Exception ex) {
    }

    public void onError(final Exception ex) {
    }

    /**
     * Parameters {"orientation":"landscape"} give SENSOR_LANDSCAPE; missing parameters, a missing
     * key, "portrait" or any other value give SENSOR_PORTRAIT.
     */
    protected int getOrientation() {
        if (getView() == null) {
            return Integer.MIN_VALUE;
        }

        // Gson returns null for a null string, which covers a widget created without
        // EXTRA_PARAMETERS.
        final Parameters params = getParameters(Parameters.class);
        int orientation;

        if (params == null || params.orientation == null) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if ("landscape".equals(params.orientation)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if ("portrait".equals(params.orientation)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        return orientation;
    }

    public interface Sender {
        void sendMessage(Message m);

        void sendMessage(Message m, Callback<Response> responseCallback);

        void sendMessage(String c, Message m);

        void sendMessage(String c, Message m, Callback<Response> responseCallback);

        void sendSubscribe(String c, Message m, final Callback<Response> responseCallback);

        void sendSubscribe(Message m, final Callback<Response> responseCallback);

        void sendUnsubscribe(String c, String m, final Callback<Response> responseCallback);

        void sendUnsubscribe(String m, final Callback<Response> responseCallback);

        void detaching(String channelId);

        void registerManualInteractionEvent(String componentId, String lastAction);

        VideoComponents getComponentList();

        Bundle executeActionFromWebview(final String params);
    }

    /**
     * Shape of the parameters JSON: Gson fills these fields from keys of the same names.
     */
    public final static class Parameters {
        public final boolean locked = false;
        public final String orientation = null;
    }

    /**
     * Parses the stored parameters string again on each call, into whatever class the caller
     * passes.
     */
    public <T> T getParameters(final Class<T> clazz) {
        return gson.fromJson(this.parameters, clazz);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
