/*
 * Holds the protocol's shared strings: wire field keys, input event names, library identification
 * and the action names used in requests. It also holds the Gson instance that every Message and
 * Response conversion in the package uses.
 */
package com.renmevel.lib;

import com.google.gson.Gson;

public class Protocol {

    public static final String VERSION = "2.0.0";
    /**
     * DATA and Data.KEY both hold "d", and ACTION holds "a", which match the field names d and a
     * that Gson writes for Message.
     */
    public static final String DATA = "d";
    public static final String ACTION = "a";
    public static final class Data {
        public static final String KEY = "d";
    }
    public static final class Lib {
        /**
         * These two fields are not final, so code can reassign them at runtime.
         */
        public static String NAME = "Java";
        public static String VERSION = "0.2.0";
    }
    public static final class Events {
        public static final String TAP = "tap";
        public static final String RELEASE = "release";
        public static final String PRESS = "press";
    }
    /**
     * Constants is an inner class, but its members are compile-time constants, so they can be used
     * as switch case labels, as RequestController does.
     */
    public class Constants {

        public static final String TOKEN = "token";
        public static final String CHANNEL = "channel";
        public static final String ACTIVITY_ID = "activityId";
        public static final String READY = "ready";
        public static final String QR_CODE_URL = "qrCodeUrl";
        public static final String HANDSHAKE = "handshake";
        public static final String LOGIN_USER = "loginUser";
        public static final String PUBLISH = "publish";
        public static final String CONNECT_TO = "connectTo";
        public static final String JOIN = "join";
        public static final String CREATE = "create";
        public static final String QUIT = "quit";
        public static final String INIT = "init";
        public static final String LOGIN_APP = "loginApp";
        public static final String SUBSCRIBE = "subscribe";
        public static final String UNSUBSCRIBE = "unsubscribe";
        /**
         * Only the string value goes on the wire, and for this constant and the next it differs in
         * spelling from the constant's name.
         */
        public static final String ONVIDEOCALLBACKREGISTRATION = "videoOnAction";
        public static final String VIDEOSENDACTION = "videoSendAction";
        public static final String GET_UNITS_SPEC = "getUnitsSpec";
        public static final String GETALLCOMPONENTS = "getAllComponents";
        public static final String GETCOMPONENTS = "getComponents";
        public static final String SIGNAL = "signal";
    }

    /**
     * Copied from JsonFactory when the class initializes; because it is not final, reassigning it
     * changes how every later Message and Response is converted.
     */
    public static Gson gson = JsonFactory.gson;
}
