/*
 * Stores a Location in SharedPreferences as a "latitude;longitude" text pair and parses it back.
 * It returns null when neither a stored value nor a default exists.
 */
package com.renmevel.util.preference;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renmevel.model.productDetails.Location;

import java.util.Locale;

public class LocationPreference {
    private final String key;
    private final SharedPreferences preferences;
    private final Location defaultValue;

    public LocationPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public LocationPreference(SharedPreferences preferences, String key, Location defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }


    public Location get() {
        // The default Location is converted on every call, and a null default becomes "", which
        // parseStringLocation maps to null.
        return parseStringLocation(preferences.getString(key, convertLocationToString(defaultValue)));
    }

    public boolean exists() {
        return preferences.contains(key);
    }

    public void set(Location location) {
        preferences.edit().putString(key, convertLocationToString(location)).apply();
    }

    public void destroy() {
        preferences.edit().remove(key).apply();
    }


    private String convertLocationToString(Location location) {
        // Locale.ENGLISH fixes the decimal point and %f keeps six decimals, so 1.5 and -2.25
        // become "1.500000;-2.250000".
        return location == null ? "" : String.format(Locale.ENGLISH, "%f;%f", location.getLatitude(), location.getLongitude());
    }

    private Location parseStringLocation(String stringLocation) {
        if (TextUtils.isEmpty(stringLocation))
            return null;

        // Commas become dots first, so a value written with a comma decimal separator still
        // parses; the split expects latitude then longitude.
        String[] buffer = stringLocation.replaceAll(",", ".").split(";");
        return new Location(Double.parseDouble(buffer[0]), Double.parseDouble(buffer[1]));
    }
}
