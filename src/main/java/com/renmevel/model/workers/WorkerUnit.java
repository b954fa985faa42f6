package com.renmevel.model.workers;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * One step of a worker or shortcut: a component of a channel and the choices made for it
 * (property, operator, value, eventId).
 */
public class WorkerUnit {
    public String profile;
    public String label;
    public String component;
    public String channel;
    public List<Choice> choices;

    public static class Choice {
        public String id;
        public JsonElement choice;
    }
}
