/*
 * Gson model of an authorization response: access token, owner id and an optional HTTP endpoint.
 */
package io.habit.analytics.analytics

import com.google.gson.annotations.SerializedName

class Authorization {

    class Endpoints {
        var http: String? = null
    }

    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("owner_id") var ownerId: String? = null
    var endpoints: Endpoints? = null
}
