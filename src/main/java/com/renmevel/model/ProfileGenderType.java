/*
 * Enum of profile genders, each carrying a string value, with a reverse lookup from that string
 * built once in a static block.
 */
package com.renmevel.model;

import java.util.HashMap;
import java.util.Map;

public enum ProfileGenderType {
    MALE("MALE"),
    FEMALE("FEMALE"),
    UNKNOWN("UNKNOWN");

    private static Map<String, ProfileGenderType> map = new HashMap<String, ProfileGenderType>();
    static {
        for (ProfileGenderType type : ProfileGenderType.values()) {
            map.put(type.value, type);
        }
    }
    /**
     * The constructor always replaces this initial value.
     */
    private String value = "UNKNOWN";

    ProfileGenderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact, case-sensitive match that returns null rather than UNKNOWN for unmatched or null
     * input, so "male" gives null.
     */
    public static ProfileGenderType getProfileGenderType(String value){
        return map.get(value);
    }
}
