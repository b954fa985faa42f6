package com.renmevel.lib;

import com.google.gson.JsonElement;

/**
 * A publish: the payload p for the namespace ns.
 */
public class PubSub extends Message {

    public final String ns;
    public final JsonElement p;

    public PubSub(String ns, JsonElement p) {
        super(Protocol.Constants.PUBLISH, null);
        this.ns = ns;
        this.p = p;
    }
}
