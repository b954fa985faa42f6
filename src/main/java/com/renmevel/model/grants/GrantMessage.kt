/*
 * Builds a grant request for one device. The topic embeds the device id, and the payload marks a
 * write and merges role, client ids and extra parameters into data.
 */
package com.renmevel.model.grants

import com.renmevel.services.PreferencesRepository
import kotlin.jvm.JvmStatic

/**
 * @suppress
 */
data class GrantMessage(var topic: String, var payload: Map<*, *>) {
    companion object {
        @JvmStatic fun request(pr: PreferencesRepository, role: String, deviceId: String, manufacturerParameters: Map<*, *> = mutableMapOf<String, Any?>()): GrantMessage {
            val topic = "/v3/devices/$deviceId/grants"
            val primary = mutableMapOf<String, Any?>("role" to role)
            // The application role sends only the app client id. Any other role uses the
            // authorization owner id and throws if authorization is null.
            val secondary = when (role) {
                "application" -> mutableMapOf<String, Any?>("client_id" to pr.appClientId)
                else -> mutableMapOf<String, Any?>("client_id" to pr.authorization!!.ownerId, "requesting_client_id" to pr.appClientId)
            }
            // Later maps override earlier keys, so manufacturerParameters can replace role or
            // client ids.
            val payload = mutableMapOf<String, Any?>("io" to "w", "data" to primary + secondary + manufacturerParameters)
            return GrantMessage(topic, payload)
        }
    }
}
