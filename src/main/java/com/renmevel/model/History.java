/*
 * Stores preference flags per user as a map from user key to a map from preference name to
 * boolean. It also offers a factory for the default flags under the two named preference keys.
 */
package com.renmevel.model;

import java.util.HashMap;
import java.util.Map;

public class History {
	
	public static final String PREF_ONBOARDING = "pref-onboarding";
	public static final String PREF_TIMELINE_OPTIN = "pref-timeline-optin";
	
	private Map<String, Map<String, Boolean>> usersPreferences;
	
	public History() {
		usersPreferences = new HashMap<String, Map<String, Boolean>>();
	}
	
	/**
	 * Keeps the given map by reference, so outside changes to it are visible through
	 * getUsersPreferences.
	 */
	public History(Map<String, Map<String, Boolean>> users) {
		usersPreferences = users;
	}
	
	public Map<String, Map<String, Boolean>> getUsersPreferences() {
		return usersPreferences;
	}
	
	/**
	 * Each call builds a new mutable map with both preferences set to false, so one user's edits
	 * never affect another's defaults.
	 */
	public static Map<String, Boolean> getDefaultPreferences() {
		Map<String, Boolean> defaultPreferences = new HashMap<String, Boolean>();
		defaultPreferences.put(PREF_ONBOARDING, false);
		defaultPreferences.put(PREF_TIMELINE_OPTIN, false);
		return defaultPreferences;
	}

}
