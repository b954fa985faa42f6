package com.renmevel.model.user

import com.google.gson.annotations.SerializedName

/**
 * The tokens that authorize the app's calls for their owner, and the endpoints to call.
 */
class Authorization {

    class Endpoints {
        var http: String? = null
    }

    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("refresh_token") var refreshToken: String? = null
    @SerializedName("owner_id") var ownerId: String? = null
    var endpoints: Endpoints? = null
}
