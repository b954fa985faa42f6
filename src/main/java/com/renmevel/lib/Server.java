/*
 * Parses each incoming text message into a Gson JsonObject and passes it, with any callback or
 * error, to the handlers group, returning that group's result.
 */
package com.renmevel.lib;

import com.google.gson.JsonObject;

/**
 * Parses websocket messages as JSON and hands them to the registered handlers.
 */
public final class Server implements Dispatcher<String> {

    /**
     * Shared group that receives every parsed message and every error.
     */
    public final Dispatcher.Group<JsonObject> handlers;

    public Server() {
        this.handlers = new Group<JsonObject>();
    }

    @Override
    public boolean onResult(final String message) {
        JsonObject json = Protocol.gson.fromJson(message, JsonObject.class);
        return handlers.onResult(json);
    }

	@Override
	public boolean onResult(final String message, final Callback<Response> callback) {
		JsonObject json = Protocol.gson.fromJson(message, JsonObject.class);
        return handlers.onResult(json, callback);
	}

	@Override
	public boolean onError(final Exception exception) {
		return handlers.onError(exception);
	}


}
