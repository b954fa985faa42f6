/*
 * Persists one History object as JSON under a single SharedPreferences key with the injected Gson.
 * The default is serialized at construction, so gson must be non-null whenever a default History
 * is passed in.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.model.History;

public class HistoryPreference {

    private final String key;
    private final SharedPreferences preferences;
    private final String defaultValue;
    private Gson gson;

    public HistoryPreference(SharedPreferences preferences, String key, Gson gson) {
        this(preferences, key, null, gson);
    }

    public HistoryPreference(SharedPreferences preferences, String key, History defaultValue, Gson gson) {
        this.gson = gson;
        this.key = key;
        this.defaultValue = serialize(defaultValue);
        this.preferences = preferences;
    }

    public History get() {
        // With no stored value and no default, the fallback text is "{}", which Gson turns into a
        // History with its fields unset rather than null.
        return deserialize(preferences.getString(key, defaultValue));
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(History history) {
        preferences.edit().putString(key, serialize(history)).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }

    private String serialize(History history) {
        // Null is written as "{}" so that a later get still yields an object.
        return history != null ? gson.toJson(history, History.class) : "{}";
    }

    private History deserialize(String data) {
        return data != null ? gson.fromJson(data, History.class) : new History();
    }

}
