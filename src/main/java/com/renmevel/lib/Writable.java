/*
 * Send operations for messages of type T, with an optional channel id and a reply callback of type
 * R.
 */
package com.renmevel.lib;

public interface Writable<T, R> {

    public void send(T message);

    public void send(T message, final Callback<R> callback);

    public void send(String channelId, T message);

    public void send(String channelId, T message, final Callback<R> callback);

}
