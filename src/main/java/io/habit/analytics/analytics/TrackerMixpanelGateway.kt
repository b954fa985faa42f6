/*
 * Sends events to Mixpanel and registers the application name as a super property at construction
 * and again after reset. A null MixpanelAPI makes every method do nothing. setUserId identifies
 * the user for both events and the people profile, and adds User ID as a super property.
 */
package io.habit.analytics.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.habit.analytics.Tracker
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

internal class TrackerMixpanelGateway(
    private val mixpanel: MixpanelAPI?,
    private val applicationName: String
) : Tracker {

    init {
        initAppName()
    }

    override fun track(tag: String, event: Map<String, Any?>?) {
        if (null == mixpanel) return
        if (null != event) {
            val props = JSONObject()
            event.forEach {
                // Keys and values go in unchanged, unlike the Firebase gateway, which rewrites
                // keys and turns values into strings.
                props.put(it.key, it.value)
            }
            mixpanel.track(tag, props)
        } else {
            mixpanel.track(tag)
        }
    }

    private fun initAppName() {
        try {
            mixpanel?.apply {
                val app = JSONObject()
                app.put("Application", applicationName)
                registerSuperProperties(app)
            }
        } catch (exc: Exception) {
            Timber.e(exc)
        }
    }

    fun setUserId(userId: String) {
        try {
            mixpanel?.apply {
                identify(userId)
                val props = JSONObject()
                props.put("User ID", userId)
                props.put("Application", applicationName)
                registerSuperProperties(props)
                val userPeople = people
                userPeople.identify(userId)
                val profile = JSONObject().apply {
                    put("distinct_id", userId)
                    put("user_id", userId)
                }
                userPeople.set(profile)
            }
        } catch (exc: JSONException) {
            Timber.e(exc, "Error in setProfile")
        }
    }

    fun reset() {
        mixpanel?.apply {
            reset()
            // After reset clears the Mixpanel state, the Application super property is registered
            // again.
            initAppName()
        }
    }

}
