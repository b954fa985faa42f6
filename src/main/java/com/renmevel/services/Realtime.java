/*
 * Declares the realtime client contract the app works through. A user is connected either from a
 * Context or from an explicit realtime URL. Channels are then joined or subscribed and messages
 * sent, and later unsubscribed, quit, cleaned up or disconnected. Apart from isConnected, every
 * method returns void, so results come back only through the Callback arguments.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Channel;
import com.renmevel.lib.Message;
import com.renmevel.lib.Response;

/**
 * The app's realtime session: one connected user, its joined channels and subscriptions.
 */
public interface Realtime {

    boolean isConnected();

    void connectUser(Context context, String deviceId, String id, String token, String metaData, Callback<String> callback);

    void connectUser(String realtimeUrl, String deviceId, String id, String token, String metaData, Callback<String> callback);

    void disconnectSocket();

    void join(Callback<String> callback, String targetId, Channel.Listener listener, Callback<Response> responseCallback);

    void quit(String channelId, Callback<Response> callback);

    void subscribe(boolean fromWidget, JsonObject subscribe, Channel.Listener listener, Callback<Response> callback, Callback<String> callbackSubscription);

    void unsubscribe(boolean fromWidget, String channelId, Callback<Response> callback);

    void cleanup();

    void sendReady(String channelId);

    /**
     * The send overloads differ only in whether a channel id and a Response callback are given.
     * Overloads without a callback return nothing to the caller.
     */
    void send(String channelId, Message message);

    void send(String channelId, Message message, Callback<Response> callback);

    void send(Message message);

    void send(Message message, Callback<Response> callback);

    void sendSubscribe(String channelId, Message message, Callback<Response> callback);

    void sendSubscribe(Channel.Listener listener, Message message, Callback<Response> callback);

    void sendUnsubscribe(String channelId, String ch, Callback<Response> callback);

    void sendUnsubscribe(Channel.Listener listener, String ch, Callback<Response> callback);
}
