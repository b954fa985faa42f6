/*
 * Builds one typed preference wrapper per stored setting. Each wrapper is backed by the shared
 * SharedPreferences and, for five of them, by a Gson instance. Every provider is a singleton, so
 * the graph hands out one wrapper per binding key. Bindings of the same type are told apart by
 * @Named, whose value is often not the SharedPreferences key the wrapper uses; for example,
 * "device" maps to "key-device-id".
 */
package com.renmevel.services;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.util.picasso.DatePreference;
import com.renmevel.util.preference.BooleanPreference;
import com.renmevel.util.preference.HashmapPreference;
import com.renmevel.util.preference.HistoryPreference;
import com.renmevel.util.preference.InterfacesPreference;
import com.renmevel.util.preference.LocationPreference;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.StringSetPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * library = true lets bindings go unused without errors, and complete = false lets
 * SharedPreferences and Gson stay unbound here, so another module in the graph has to supply them.
 */
@Module(
		library = true,
		complete = false
)
public class PreferencesModule {
	
	/**
	 * These are entry names inside SharedPreferences. Changing one points its wrapper at a
	 * different entry, and values saved under the old name are no longer read through it.
	 */
	public static final String KEY_PROFILE_PREFERENCE = "key-profile";
	private static final String KEY_INTERFACES_CACHE_PREFERENCE = "key-interfaces-cache";
	private static final String KEY_HISTORY_PREFERENCE = "key-history";
	private static final String KEY_DEVICE_ID_PREFERENCE = "key-device-id";
	private static final String KEY_INSTALL_ID_PREFERENCE = "key-install-id";
	private static final String KEY_ACTIVITY_PREFERENCE = "key-activity";
	private static final String KEY_SHOWCASE_PREFERENCE = "key-showcase-activity";
	public static final String KEY_LOGIN_PREFERENCE = "key-login";
	private static final String KEY_RENMEVEL_CONNECTION_PREFERENCE = "key-renmevel-connection";
	private static final String KEY_MY_CHANNELS_HELP_PREFERENCE = "key-mychannels-help";
	private static final String KEY_LOCATION_ALERT_PREFERENCE = "key-location-alert";
	private static final String KEY_CALLS_PREFERENCE = "key-calls";
	public static final String KEY_CUSTOMER_USER_ID_PREFERENCE = "key-customer-user-id";
	public static final String KEY_GOOD_UNTIL_PREF = "key-goodUntil";
    public static final String KEY_LAST_KNOWN_LOCATION = "key-last-known-location";
	public static final String FENCES = "fences";
	public static final String KEY_MUZZ_CAPABILITIES = "key-muzz-capabilities";
	public static final String KEY_DEVICE_PERMISSIONS = "key-device-permissions";

	/**
	 * Unqualified, so any injection of a plain UserPreference receives this one wrapper on
	 * key-profile.
	 */
	@Provides @Singleton UserPreference provideProfilePreference(SharedPreferences preferences) {
		return new UserPreference(preferences, KEY_PROFILE_PREFERENCE);
	}
	
	@Provides @Singleton InterfacesPreference provideInterfacesPreference(SharedPreferences preferences, Gson gson) {
		return new InterfacesPreference(preferences, KEY_INTERFACES_CACHE_PREFERENCE, gson);
	}
	
	@Provides @Singleton HistoryPreference provideLogPreference(SharedPreferences preferences, Gson gson) {
		return new HistoryPreference(preferences, KEY_HISTORY_PREFERENCE, gson);
	}
	
	/**
	 * The qualifier "device" only names the binding; the data itself lives under
	 * KEY_DEVICE_ID_PREFERENCE.
	 */
	@Provides @Singleton @Named("device") StringPreference provideDevicePreference(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_DEVICE_ID_PREFERENCE);
	}
	
	@Provides @Singleton @Named("activity") StringPreference provideActivityPreference(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_ACTIVITY_PREFERENCE);
	}

	/**
	 * The third argument sets a default. Showcase, customer user id and goodUntil pass an empty
	 * string, fences passes "[]", and device, activity, login and connection pass none.
	 */
	@Provides @Singleton @Named("showcase") StringPreference provideShowcasePreference(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_SHOWCASE_PREFERENCE, "");
	}

	@Provides @Singleton @Named("login") StringPreference provideLoginPreference(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_LOGIN_PREFERENCE);
	}
	
	@Provides @Singleton @Named("renmevel-connection") StringPreference provideRenmevelConnection(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_RENMEVEL_CONNECTION_PREFERENCE);
	}
	
	@Provides @Singleton @Named("mychannels-help") BooleanPreference provideMyChannelsHelp(SharedPreferences preferences) {
		return new BooleanPreference(preferences, KEY_MY_CHANNELS_HELP_PREFERENCE);
	}
	
	@Provides @Singleton @Named("location-alert") BooleanPreference provideLocationAlert(SharedPreferences preferences) {
		return new BooleanPreference(preferences, KEY_LOCATION_ALERT_PREFERENCE);
	}
	
	@Provides @Singleton @Named(KEY_CUSTOMER_USER_ID_PREFERENCE) StringPreference provideCustomerUserIdPreference(SharedPreferences preferences) {
		return new StringPreference(preferences, KEY_CUSTOMER_USER_ID_PREFERENCE, "");
	}
	
	/**
	 * The qualifier "calls" differs from the storage key "key-calls".
	 */
	@Provides @Singleton @Named("calls") HashmapPreference callsPreferences(SharedPreferences preferences, Gson gson) {
		return new HashmapPreference(preferences, KEY_CALLS_PREFERENCE, gson);
	}
	
	@Provides @Singleton @Named(KEY_MUZZ_CAPABILITIES) StringSetPreference muzzCapabilitiesPreference(SharedPreferences preferences, Gson gson) {
		return new StringSetPreference(preferences, KEY_MUZZ_CAPABILITIES, gson);
	}

	@Provides @Singleton @Named(KEY_DEVICE_PERMISSIONS) StringSetPreference muzzDevicePermissionsPreference(SharedPreferences preferences, Gson gson) {
		return new StringSetPreference(preferences, KEY_DEVICE_PERMISSIONS, gson);
	}
	
	@Provides @Singleton @Named(KEY_GOOD_UNTIL_PREF) DatePreference provideGoodUntilPreference(SharedPreferences preferences) {
		return new DatePreference(preferences, KEY_GOOD_UNTIL_PREF, "");
	}

	/**
	 * FENCES is both qualifier and storage key, and the default passed is "[]" rather than an
	 * empty string.
	 */
	@Provides @Singleton @Named(FENCES) StringPreference provideFences(SharedPreferences preferences) {
		return new StringPreference(preferences, FENCES, "[]");
	}

    @Provides @Singleton @Named(KEY_LAST_KNOWN_LOCATION) LocationPreference provideLastKnownLocationPreference(SharedPreferences preferences) {
        return new LocationPreference(preferences, KEY_LAST_KNOWN_LOCATION);
    }

	/**
	 * Declared below the providers, but as a compile-time constant its position has no effect; it
	 * serves as both qualifier and storage key.
	 */
	public static final String PUSH = "push";

	/**
	 * The only BooleanPreference here that passes an explicit default, true; the other two use the
	 * two-argument constructor.
	 */
	@Provides @Singleton @Named(PUSH) BooleanPreference providePushAlerts(SharedPreferences preferences) {
		return new BooleanPreference(preferences, PUSH, true);
	}
}
