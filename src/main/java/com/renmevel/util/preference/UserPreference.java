/*
 * Keeps the signed-in User in SharedPreferences as JSON and caches it in memory. get serves the
 * cache first. A value read from storage is cached and returned only when it has both an id and an
 * auth token; otherwise get returns null.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.model.User;

public class UserPreference {

    private final String key;
    private final SharedPreferences preferences;
    private final String defaultValue;
    private User user;

    public UserPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public UserPreference(SharedPreferences preferences, String key, User defaultValue) {
        this.key = key;
        // A null default is stored as "{}", so a missing key parses to a User with no id, and get
        // returns null.
        this.defaultValue = serialize(defaultValue);
        this.preferences = preferences;
    }

    public User get() {
        return user != null ? user : deserialize(preferences.getString(key, defaultValue));
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(User user) {
        this.user = user;
        save();
    }

    public void save()
    {
        // With a null cache nothing is written, so set(null) clears only the in-memory copy;
        // destroy is what removes the stored value.
        if(user != null)
            preferences.edit().putString(key, serialize(user)).apply();
    }

    public void destroy() {
        user = null;
        preferences.edit().remove(key).apply();
    }

    private String serialize(User user) {
        return user != null ? new Gson().toJsonTree(user).toString() : "{}";
    }

    private User deserialize(String data) {
        User parsed = new Gson().fromJson(data, User.class);
        // only cache a user that carries credentials
        this.user = parsed.getId() != null && parsed.getAuthToken() != null ? parsed : null;
        return user;
    }

}
