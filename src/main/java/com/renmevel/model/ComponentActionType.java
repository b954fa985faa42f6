/*
 * Enum of component action kinds, each carrying a string value, with a reverse lookup from that
 * string back to the constant.
 */
package com.renmevel.model;

import java.util.HashMap;
import java.util.Map;

public enum ComponentActionType {
    ALERT("ALERT"),
    LOW_BATT_NOTIFICATION("LOW_BATT_NOTIFICATION"),
    RECORDING("RECORDING"),
    PLAY_VID_LIBRARY("PLAY_VID_LIBRARY"),
    PLAY_LIVE_STREAM("PLAY_LIVE_STREAM"),
    UNKNOWN("UNKNOWN");

    /**
     * Filled in the static block, which runs after every constant exists; it is keyed by each
     * constant's value string.
     */
    private static Map<String, ComponentActionType> map = new HashMap<String, ComponentActionType>();
    static {
        for (ComponentActionType type : ComponentActionType.values()) {
            map.put(type.value, type);
        }
    }
    /**
     * The constructor always overwrites this initial "UNKNOWN".
     */
    private String value = "UNKNOWN";

    ComponentActionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact, case-sensitive match. Unmatched input returns null, not UNKNOWN, so "alert" gives
     * null while "ALERT" gives ALERT; callers must handle null.
     */
    public static ComponentActionType getComponentActionType(String action){
        return map.get(action);
    }
}
