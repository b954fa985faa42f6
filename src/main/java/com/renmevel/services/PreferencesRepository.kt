package com.renmevel.services

import android.content.Context
import android.content.SharedPreferences
import com.renmevel.model.Preferences
import com.renmevel.model.user.Authorization
import io.habit.analytics.analytics.PreferencesRepositoryImpl.JsonProp

/**
 * What the app keeps about its user between runs, each value as JSON under its property's name.
 */
class PreferencesRepository(val context: Context, sharedPreferences: SharedPreferences) {

    var authorization: Authorization? by JsonProp(sharedPreferences)

    var appClientId: String? by JsonProp(sharedPreferences)

    var preferences: Preferences? by JsonProp(sharedPreferences)
}
