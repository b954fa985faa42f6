/*
 * Retrofit interface for the two HTTP calls used here: reading the user's channels with their
 * properties, and a JSON PUT of one property value whose path is filled from three ids.
 */
package io.habit.analytics.repository

import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiRepository {
    @GET(Endpoints.User.CHANNELS_PROPERTIES)
    fun getChannelData(): Observable<Map<String, Any>>

    @Headers("Content-type: application/json")
    @PUT(Endpoints.CORE_PROPERTY)
    fun sendProperty(
            @Path("channelId") remoteChannelId: String,
            @Path("componentId") componentId: String,
            @Path("propertyId") property: String,
            @Body payload: Any
    ): Completable
}
