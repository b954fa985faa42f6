/*
 * Relative API paths. The $user_id placeholder stays literal here and is replaced per request by
 * HttpBuilder.
 */
package io.habit.analytics.repository

object Endpoints {
    const val CORE_PROPERTY = "v3/channels/{channelId}/components/{componentId}/properties/{propertyId}/value"

    object User {
        const val USER = "/v3/legacy/users/\$user_id/"
        const val CHANNELS_PROPERTIES = "${USER}channels?include=channelProperties,context,capabilities"
    }
}
