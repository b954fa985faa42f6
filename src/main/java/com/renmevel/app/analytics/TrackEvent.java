/*
 * Accumulates event properties in a JSON object and a map side by side; chainable addProperty
 * writes each accepted entry to both, and both getters return these same objects rather than
 * copies.
 */
package com.renmevel.app.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent {
    private JSONObject props;
    private Map<String,Object> map;

    public TrackEvent(Context context) {
        props = new JSONObject();
        map = new HashMap<>();
    }

    public TrackEvent addProperty(String name, Object prop) {
        // Empty names, null values and values whose toString is empty are dropped, still returning
        // this; reusing a key replaces its earlier value.
        if(TextUtils.isEmpty(name) || prop == null || TextUtils.isEmpty(prop.toString())) return this;
        try {
            props.put(name, prop);
            map.put(name, prop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject getAsJson() {
        return props;
    }

    public Map<String,Object> getAsMap() {
        return map;
    }
}
