/*
 * Sends events to Firebase Analytics, passing the event name and every property key through toKey,
 * so "User ID" becomes "User_ID". setUserId sets the Firebase user ID plus User ID and Application
 * user properties. The methods share the FirebaseAnalytics instance taken at construction, and
 * reset clears its data.
 */
package io.habit.analytics.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.habit.analytics.Tracker

internal class TrackerFirebaseGateway(
    context: Context,
    private val applicationName: String
) : Tracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun track(tag: String, event: Map<String, Any?>?) {
        val bundle = Bundle()
        event?.forEach {
            if (it.value is String)
                bundle.putString(toKey(it.key), it.value as String)
            else
                bundle.putString(toKey(it.key), it.value.toString())
        }
        firebaseAnalytics.logEvent(toKey(tag), bundle)
    }

    // Replaces every character that is not a letter or a digit with an underscore
    fun toKey(string: String) = Regex("[^a-zA-Z0-9]").replace(string, "_")

    fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(toKey("User ID"), userId)
        firebaseAnalytics.setUserProperty(toKey("Application"), applicationName)
    }

    fun reset() {
        firebaseAnalytics.resetAnalyticsData()
    }

}
