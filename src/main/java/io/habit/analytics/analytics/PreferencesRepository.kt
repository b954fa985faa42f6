/*
 * Contract for persisted login state: authorization plus user channel and customer ids.
 */
package io.habit.analytics.analytics

interface PreferencesRepository {
    fun isLoggedIn() : Boolean
    var authorization: Authorization?
    var userChannelId: String?
    var customerUserId: String?
}
