package com.renmevel.model;

import com.google.gson.JsonElement;

/**
 * A property write that executing a shortcut or worker publishes.
 */
public class WorkerExecuteMessage {
    public String io;
    public String property;
    public String component;
    public String channel;
    public String profile;
    public JsonElement data;
}
