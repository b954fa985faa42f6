package com.renmevel.model

/**
 * The user's units and formats: measurement metric|imperial, clock 24h|12h, and the device's
 * timezone, currency and locale.
 */
data class Preferences(
    val measurement: String? = null,
    val clock: String? = null,
    val timezone: String? = null,
    val currencyCode: String? = null,
    val langs: String? = null,
    val locale: String? = null
)
