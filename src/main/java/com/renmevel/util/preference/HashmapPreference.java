/*
 * Persists a Map<String, String> under one SharedPreferences key as a JSON object string through
 * the injected Gson, and turns it back into a map on read. The default is serialized once at
 * construction. A missing key therefore reads as the default map, or as an empty map when none was
 * given.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class HashmapPreference {

    private final String key;
    private final SharedPreferences preferences;
    private final String defaultValue;
    private Gson gson;

    public HashmapPreference() {
        // All fields start null; serialize(null) returns "{}" without touching gson, so
        // construction still succeeds.
        this(null, null, null, null);
    }

    public HashmapPreference(SharedPreferences preferences, String key, Gson gson) {
        this(preferences, key, null, gson);
    }

    public HashmapPreference(SharedPreferences preferences, String key, Map<String, String> defaultValue, Gson gson) {
        this.gson = gson;
        this.key = key;
        this.defaultValue = serialize(defaultValue);
        this.preferences = preferences;
    }

    public Map<String, String> get() {
        // Parses on every call, so each get returns a new map; changes to that map are stored only
        // through set.
        return deserialize(preferences.getString(key, defaultValue));
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(Map<String, String> entity) {
        preferences.edit().putString(key, serialize(entity)).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }

    private String serialize(Map<String, String> entity) {
        // A null map is stored as "{}", which reads back as an empty map rather than null.
        return entity != null ? gson.toJson(entity) : "{}";
    }

    private Map<String, String> deserialize(String data) {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return data != null ? gson.fromJson(data, type) : new HashMap<String, String>();
    }

}
