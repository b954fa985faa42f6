/*
 * Keeps stored user preferences in step with the device's timezone, currency, language and locale,
 * and sends changes to the server. update2runtime refreshes the stored preferences, or builds full
 * defaults when none exist. updateIfNeeded writes and sends only when the refreshed copy differs.
 * Each write goes to preferencesRepository first, then to a fire-and-forget upload on the io
 * scheduler whose result is only logged.
 */
package com.renmevel.app.userprofile

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import com.renmevel.model.Preferences
import com.renmevel.services.PreferencesRepository
import com.renmevel.util.retrofit.UserService
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class UserPreferences2 @Inject constructor(
		val preferencesRepository: PreferencesRepository,
		val userService: UserService,
		val context: Context
) {

	fun update2runtime() {
		// A null stored value falls back to getLocalDefaults, which also picks measurement and
		// clock.
		val newPrefs = preferencesRepository.preferences?.let(::runtimeOverride) ?: getLocalDefaults()
		preferencesRepository.preferences = newPrefs
		updateServerPreferences(newPrefs)
	}

	@SuppressLint("CheckResult")
	fun updateServerPreferences(p: Preferences) {
		userService.updatePreferences(p)
				.subscribeOn(Schedulers.io())
				.subscribe({ Timber.d("Sent new prefs async $it") }, { Timber.d(it, "Error sending new prefs async") })
	}

	fun updateIfNeeded(preferences: Preferences): Preferences? {
		val newPrefs = runtimeOverride(preferences)
		// Returning null tells the caller nothing changed, so no write or upload happens.
		if (preferences != newPrefs) {
			preferencesRepository.preferences = newPrefs
			updateServerPreferences(newPrefs)
			return newPrefs
		}
		return null
	}

	/**
	 * Null preferences count as changed, so a missing value is treated as needing an update.
	 */
	fun runtimeChanged(preferences: Preferences?) = preferences?.let { it != runtimeOverride(preferences) } ?: true

	// Measurement and clock stay as the user chose; the rest follows the device settings
	fun runtimeOverride(preferences: Preferences): Preferences = Locale.getDefault().run {
		preferences.copy(timezone = TimeZone.getDefault().id,
				currencyCode = NumberFormat.getCurrencyInstance(this).currency.currencyCode,
				langs = this.language,
				locale = this.toString()
				)
	}

	fun getLocalDefaults(): Preferences = Locale.getDefault().run {
		// Only these three country codes get imperial; for example, a locale with country "DE"
		// yields metric.
		Preferences(measurement = if (listOf("US", "LR", "MM").contains(country)) "imperial" else "metric",
				clock = if (DateFormat.is24HourFormat(context)) "24h" else "12h",
				timezone = TimeZone.getDefault().id,
				currencyCode = NumberFormat.getCurrencyInstance(this).currency.currencyCode,
				langs = this.language,
				locale = this.toString()
				)
	}
}
