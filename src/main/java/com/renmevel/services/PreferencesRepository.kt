package com.renmevel.services

import android.content.Context
import android.content.SharedPreferences
import com.renmevel.model.Preferences
import com.renmevel.model.User
import com.renmevel.model.user.Authorization
import com.renmevel.util.preference.StringPreference
import com.renmevel.util.preference.UserPreference
import io.habit.analytics.analytics.PreferencesRepositoryImpl.JsonProp

/**
 * What the app keeps about its user between runs, each value as JSON under its property's name.
 * The signed-in user and the login type are the ones the older screens keep, so both agree on who
 * is signed in.
 */
class PreferencesRepository(val context: Context, sharedPreferences: SharedPreferences) {

    private val userPreference = UserPreference(sharedPreferences, PreferencesModule.KEY_PROFILE_PREFERENCE)

    /**
     * How the user last signed in ("email" or "account"), in the old screens' key.
     */
    val loginPreference = StringPreference(sharedPreferences, PreferencesModule.KEY_LOGIN_PREFERENCE)

    var authorization: Authorization? by JsonProp(sharedPreferences)

    var appClientId: String? by JsonProp(sharedPreferences)

    var preferences: Preferences? by JsonProp(sharedPreferences)

    var user: User?
        get() = userPreference.get()
        set(value) = if (value == null) userPreference.destroy() else userPreference.set(value)

    fun isLoggedIn() = userPreference.exists()
}
