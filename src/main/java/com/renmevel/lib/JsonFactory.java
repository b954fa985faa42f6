/*
 * Static builders and readers for the protocol's JSON objects. They build handshake,
 * authentication, join and publish/subscribe wrappers, and read the device id and channel id out
 * of received JSON. The library name, user agent and shared Gson are fixed once when the class
 * loads.
 */
package com.renmevel.lib;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonFactory {

    private static final String sProtocolVersion = "2.0.0";
    private static final String sLib = Protocol.Lib.NAME + " " + Protocol.Lib.VERSION;
    /**
     * Read once at class load. A null property shows up as "null" at the start of the handshake
     * userAgent.
     */
    private static final String sUserAgent = System.getProperty("http.agent");
    protected final static Gson gson = new Gson();

    private final static String PROPERTY_TOKEN = "token";
    private final static String PROPERTY_PROTOCOL_VERSION = "protocolVersion";
    private final static String PROPERTY_LIB = "lib";
    private final static String PROPERTY_USER_AGENT = "userAgent";
    private final static String PROPERTY_DEVICE_ID = "deviceId";
    private final static String PROPERTY_AUTH_TOKEN = "token";
    private final static String PROPERTY_ACTIVITY_ID = "activityId";
    private final static String PROPERTY_ID = "id";
    private final static String PROPERTY_NAMESPACE = "ns";
    private final static String PROPERTY_PAYLOAD = "p";

    public static JsonObject getHandshakeObject(String deviceId, String version) {
        final JsonObject handshake = new JsonObject();
        handshake.addProperty(PROPERTY_PROTOCOL_VERSION, sProtocolVersion);
        handshake.addProperty(PROPERTY_LIB, sLib);
        // A user agent "A" and version "B" give "A app_version:B".
        handshake.addProperty(PROPERTY_USER_AGENT, sUserAgent+" app_version:"+version);
        // A null deviceId leaves the key out instead of sending JSON null.
        if (deviceId != null)
            handshake.addProperty(PROPERTY_DEVICE_ID, deviceId);
        return handshake;
    }

    public static JsonObject getAuthenticationObject(String id, String token) {
        final JsonObject authentication = new JsonObject();
        authentication.addProperty(PROPERTY_ID, id);
        authentication.addProperty(PROPERTY_AUTH_TOKEN, token);
        return authentication;
    }

    public static JsonObject getJoinObject(String activityId) {
        final JsonObject join = new JsonObject();
        join.addProperty(PROPERTY_ACTIVITY_ID, activityId);
        return join;
    }

    /**
     * Returns null when either handshake or deviceId is absent. getAsJsonObject throws
     * IllegalStateException if handshake is not an object.
     */
    public static String getDeviceIdString(JsonObject json) {
        if (json.has("handshake")) {
            final JsonObject handshake = json.get("handshake").getAsJsonObject();
            if (handshake.has(PROPERTY_DEVICE_ID)) {
                return handshake.get(PROPERTY_DEVICE_ID).getAsString();
            }
        }
        return null;
    }

    /**
     * Same lookup rules as getDeviceIdString, applied to channel.id.
     */
    public static String getChannelString(JsonObject json) {
        if (json.has("channel")) {
            final JsonObject channel = json.get("channel").getAsJsonObject();
            if (channel.has(PROPERTY_ID))
                return channel.get(PROPERTY_ID).getAsString();
        }
        return null;
    }

    /**
     * The channel id goes under "ns" and the request under "p": "c1" with {x:1} gives
     * {"ns":"c1","p":{"x":1}}.
     */
    public static JsonObject getPubSubObject(String channelId, JsonObject request) {
        final JsonObject pubSub = new JsonObject();
        pubSub.addProperty(PROPERTY_NAMESPACE, channelId);
        pubSub.add(PROPERTY_PAYLOAD, request);
        return pubSub;
    }
}
