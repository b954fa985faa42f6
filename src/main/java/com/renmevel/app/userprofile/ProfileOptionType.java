package com.renmevel.app.userprofile;

import java.util.HashMap;
import java.util.Map;

public enum ProfileOptionType {
    SETTINGS("SETTINGS"),
    FEEDBACK("FEEDBACK"),
    ABOUT("ABOUT RENMEVEL"),
    SIGNOUT("SIGN OUT"),
    UNKNOWN("UNKNOWN");

    private static Map<String, ProfileOptionType> map = new HashMap<>();
    private String value = "UNKNOWN";

    ProfileOptionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    static {
        // Keyed by the display value, so "ABOUT RENMEVEL" maps to ABOUT. Duplicate values would
        // keep only the last constant.
        for (ProfileOptionType type : ProfileOptionType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Returns null, not UNKNOWN, for any string missing from the map.
     */
    public static ProfileOptionType getProfileOptionType(String type) {
        return map.get(type);
    }
}
