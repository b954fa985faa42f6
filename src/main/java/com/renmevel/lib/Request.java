/*
 * Extends Message with an optional header and defines the reply shape: header, success flag,
 * message text and data converted with the shared Gson instance.
 */
package com.renmevel.lib;

import com.google.gson.JsonElement;

public class Request extends Message {

    public final Header h;

    public Request(Header h, String action, Object data) {
        super(action, data);
        this.h = h;
    }

    public Request(String action, Object data) {
        // Requests made without a header keep h as null.
        this(null, action, data);
    }

    public static class Response {

        public final Header h;
        public final boolean s;
        public final String m;
        public final JsonElement d;

        public Response(Header header, boolean success, String message, Object data) {
            this.h = header;
            this.s = success;
            this.m = message;
            this.d = Protocol.gson.toJsonTree(data);
        }
    }
}
