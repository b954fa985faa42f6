/*
 * A Channel.Listener whose methods all do nothing. It can be passed where a channel needs a
 * listener but no reaction, or subclassed to override only the events of interest.
 */
package com.renmevel.lib;

public class EmptyChannelListener implements Channel.Listener {
    @Override
    public void onChangeWidget(String channelId, RequestController.Widgets action) { }

    @Override
    public void onMessage(String channelId, Message message) { }

    @Override
    public void onMessage(String channelId, Message message, Callback<Response> callback) { }

    @Override
    public void onError(String channelId, Exception exception) { }

    @Override
    public void onQuit(String channelId) { }

    @Override
    public void onUnsubscribe(String channelId) { }

    @Override
    public void onDisconnect() { }
}
