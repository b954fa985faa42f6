/*
 * Writes and reads single component property values on channels as JSON; the writes report only
 * completion or failure.
 */
package com.renmevel.util.retrofit;

import com.google.gson.JsonElement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RenmevelCoreService {

    /**
     * The property body can be any object, which the configured converter serializes.
     */
    @Headers("Content-type: application/json")
    @PUT("v3/channels/{channelId}/components/{componentId}/properties/{propertyId}/value")
    Completable sendProperty(@Path("channelId") String channelId, @Path("componentId") String componentId,
                                   @Path("propertyId") String propertyId, @Body Object property);

    /**
     * encoded = true keeps slashes in topic as path separators, so a full path such as
     * channels/a/components/b can be passed as one value.
     */
    @Headers("Content-type: application/json")
    @PUT("{topic}")
    Completable sendProperty(@Path(value = "topic", encoded = true) String topic, @Body JsonElement property);


    @GET("v3/channels/{channelId}/components/{componentId}/properties/{propertyId}/value")
    @Headers("Content-type: application/json")
    Observable<JsonElement> readProperty(@Path("channelId") String channelId, @Path("componentId") String componentId,
                                         @Path("propertyId") String propertyId);
}
