/*
 * Wraps a Writable and gates both directions on one open flag. While open, sends go to the wrapped
 * writer, and incoming results and errors go to the onMessage handler group. quit or unsubscribe
 * clears the flag and can notify the matching callback list. Nothing in this class sets the flag
 * back to true.
 */
package com.renmevel.lib;

import java.util.logging.Logger;

public class Postman<T extends Message> implements Writable<T, Response>, Dispatcher<T> {

    private static Logger logger = Console.get(Postman.class.getCanonicalName());

    public final Callback.Callbacks.Simple onUnsubscribe;
    public final Callback.Callbacks.Simple onQuit;
    public final Dispatcher.Group<T> onMessage;
    private final Writable<T, Response> writable;
    private boolean opened = true;

    public Postman(Writable<T, Response> writable) {
        logger.info("Open " + this);
        this.writable = writable;
        onQuit = new Callback.Callbacks.Simple();
        onUnsubscribe = new Callback.Callbacks.Simple();
        onMessage = new Group<>();
    }

    /**
     * quit and unsubscribe clear the same flag, so either one stops all later sends and
     * deliveries; notify only decides whether listeners are told.
     */
    public void quit(boolean notify) {
        opened = false;
        logger.info("Close " + this);
        if (notify) onQuit.onSuccess();
    }

    public void unsubscribe(boolean notify) {
        opened = false;
        logger.info("Close " + this);
        if (notify) onUnsubscribe.onSuccess();
    }

    /**
     * Returns true even when closed, so the caller treats the message as handled and it is dropped
     * without notice.
     */
    @Override
    public boolean onResult(T m) {
        if (opened) {
            onMessage.onResult(m);
        }
        return true;
    }

    @Override
    public boolean onResult(T m, Callback<Response> callback) {

        if (opened) {
            onMessage.onResult(m, callback);
        }
        return true;
    }

    @Override
    public boolean onError(Exception e) {
        if (opened) {
            onMessage.onError(e);
        }
        return true;
    }

    /**
     * When closed, the callback is never invoked, because the call is not forwarded at all.
     */
    @Override
    public void send(T message, Callback<Response> callback) {
        if (opened)
            writable.send(message, callback);
    }

    @Override
    public void send(String channel, T message, Callback<Response> callback) {
        if (opened)
            writable.send(channel, message, callback);
    }

    @Override
    public void send(String channel, T message) {
        if (opened)
            writable.send(channel, message);
    }

    @Override
    public void send(T message) {
        if (opened)
            writable.send(message);
    }
}
