package com.renmevel.model.channels;

import com.google.gson.JsonElement;

/**
 * The values a tri-state action writes for on and off.
 */
public class Mappings {
    public JsonElement on;
    public JsonElement off;
}
