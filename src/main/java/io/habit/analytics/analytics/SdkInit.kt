/*
 * Nullable data holders for analytics setup: a UX app name and token, and an events uid and
 * secret.
 */
package io.habit.analytics.analytics

data class SdkInit(
    val analytics: Analytics?
) {
    data class Analytics(
        val ux: Ux?,
        val events: Events?
    ) {
        data class Ux(
            val app_name: String?,
            val token: String?
        )
        data class Events(
            val uid: String?,
            val secret: String?
        )
    }
}
