/*
 * Wraps one string under a fixed key in the given SharedPreferences. get falls back to the
 * default, which is null unless one is given, while the key is absent. exists tells an absent key
 * apart from a stored value that equals the default.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

/**
 * A string kept in SharedPreferences under key.
 */
public class StringPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

}
