/*
 * Keeps a set of strings in SharedPreferences through its native string-set support, and can hand
 * the same set back as a Gson JSON tree.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

public class StringSetPreference {

    private final String key;
    private final SharedPreferences preferences;
    private final Set<String> defaultValue;
    private Gson gson;

    public StringSetPreference(SharedPreferences preferences, String key, Gson gson) {
        this(preferences, key, null, gson);
    }

    public StringSetPreference(SharedPreferences preferences, String key, Set<String> defaultValue, Gson gson) {
        this.key = key;
        if(defaultValue != null){
            this.defaultValue = defaultValue;
        }else{
            // A null default becomes an empty set, so a missing key never reads as null.
            this.defaultValue = new HashSet<>();
        }
        this.preferences = preferences;
        this.gson = gson;
    }

    public Set<String> get() {
        // The set comes straight from SharedPreferences; when the key is missing it is the default
        // instance held by this object.
        return  preferences.getStringSet(key, defaultValue);
    }

    public JsonElement getAsJson() {
        // Round-trips through JSON text, so a set such as {"a","b"} comes out as the JSON array
        // ["a","b"], in the set's iteration order.
        String aux = gson.toJson(preferences.getStringSet(key, defaultValue));
        return gson.fromJson(aux, JsonElement.class);
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(Set<String> set) {
        preferences.edit().putStringSet(key, set).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }

}
