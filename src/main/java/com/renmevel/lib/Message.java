/*
 * Carries an action string and a JSON payload, plus a nested header that gives a message's kind
 * and its identifiers. The payload is converted with the shared Gson instance. The header's reply
 * method looks up the reply kind in a table indexed by the kind number and copies the identifiers
 * unchanged.
 */
package com.renmevel.lib;

import com.google.gson.JsonElement;

public class Message {
    public final String a;
    public final JsonElement d;

    public Message(String action, Object data) {
        this.a = action;
        // The payload becomes a JSON tree here; Gson turns a null data argument into JsonNull, so
        // d is not null.
        this.d = Protocol.gson.toJsonTree(data);
    }

    public static final class Header {
        public static final String KEY = "h";

        public static final int UNKNOWN = 0;
        public static final int REQUEST = 1;
        public static final int RESPONSE = 2;
        public static final int REQUEST_CORE = 3;
        public static final int RESPONSE_CORE = 4;
        public static final int SIGNAL = 5;

        // reply type for each header type, indexed by type
        private static final int REPLY_TYPES[] = new int[]{
                0,
                Header.RESPONSE,
                0,
                Header.RESPONSE_CORE,
                0,
                Header.SIGNAL
        };

        public final int t;
        public final String cid;
        public final String pid;
        public final String ch;

        public Header(int type, String cid, String pid, String ch) {
            this.t = type;
            this.cid = cid;
            this.pid = pid;
            this.ch = ch;
        }

        public Header(int type, String cid, String pid) {
            this(type, cid, pid, null);
        }

        public Header(int type, String cid) {
            this(type, cid, null, null);
        }

        public Header(String pid) {
            this(UNKNOWN, null, pid, null);
        }

        public Header(String ch, int type) {
            this(type, null, null, ch);
        }

        /**
         * The table covers kinds 0 to 5 only, and any other t throws
         * ArrayIndexOutOfBoundsException. REQUEST (1) gives RESPONSE (2), and REQUEST_CORE (3)
         * gives RESPONSE_CORE (4). The response kinds (2 and 4) give 0, which is UNKNOWN. SIGNAL
         * (5) replies with SIGNAL.
         */
        public Header reply() {
            return new Header(REPLY_TYPES[this.t], this.cid, this.pid, this.ch);
        }
    }
}
