/*
 * Persists one InterfacesStore as JSON under a single SharedPreferences key, using the injected
 * Gson in both directions. Every get parses afresh, so callers must call set for changes to be
 * kept.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.model.stores.InterfacesStore;

public class InterfacesPreference {

    private final String key;
    private final SharedPreferences preferences;
    private final String defaultValue;
    private Gson gson;

    public InterfacesPreference(SharedPreferences preferences, String key, Gson gson) {
        this(preferences, key, null, gson);
    }

    public InterfacesPreference(SharedPreferences preferences, String key, InterfacesStore defaultValue, Gson gson) {
        this.gson = gson;
        this.key = key;
        // Serialized once here; with a null default the fallback text is "{}", so get on a missing
        // key returns an empty InterfacesStore parsed by Gson.
        this.defaultValue = serialize(defaultValue);
        this.preferences = preferences;
    }

    public InterfacesStore get() {
        return deserialize(preferences.getString(key, defaultValue));
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(InterfacesStore store) {
        preferences.edit().putString(key, serialize(store)).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }

    private String serialize(InterfacesStore interfaces) {
        return interfaces != null ? gson.toJson(interfaces, InterfacesStore.class) : "{}";
    }

    private InterfacesStore deserialize(String data) {
        // The new InterfacesStore branch runs only when the text handed in is null.
        return data != null ? gson.fromJson(data, InterfacesStore.class) : new InterfacesStore();
    }

}
