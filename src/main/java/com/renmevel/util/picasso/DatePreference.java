/*
 * Stores one Date in SharedPreferences as a text stamp with millisecond precision and reads it
 * back. When nothing usable is stored, reading falls back to the epoch, Date(0).
 */
package com.renmevel.util.picasso;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePreference {

    private final String key;
    private final SharedPreferences preferences;
    private final String defaultValue;

    public DatePreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public DatePreference(SharedPreferences preferences, String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }

    public Date get() {
        Date date;
        try {
            String value = preferences.getString(key, defaultValue);
            // A missing key with a null default and any string that fails to parse both give
            // Date(0). The 'Z' is a literal, so the formatter uses the device's default time zone
            // when parsing.
            date = value == null ? new Date(0) : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(value);
        } catch (ParseException e) {
            date = new Date(0);
        }

        return date;
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(Date date) {
        // Uses the same pattern as get, so a stored value reads back to the millisecond as long as
        // the default time zone is unchanged.
        preferences.edit().putString(key, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }

}
