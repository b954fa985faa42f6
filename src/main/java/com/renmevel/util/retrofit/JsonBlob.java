/*
 * Reads four JSON documents (bundles, service subscriptions, user cards and profiles), each stored
 * under a fixed identifier path relative to the base URL and parsed into its model type.
 */
package com.renmevel.util.retrofit;

import com.renmevel.model.cards.UserCards;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.model.profiles.ProfilesData;
import com.renmevel.model.tiles.ServiceSubscriptions;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface JsonBlob {

    @GET("c8267439-5c03-11e7-ae4c-c997f046e656")
    Observable<Bundles> getServiceBundles();

    @GET("d620111a-1b87-11e7-a0ba-01bbe318a358")
    Observable<ServiceSubscriptions> getServiceSubscriptions();

    @GET("7ddfa95a-2692-11e7-ae4c-dfcbb029c8e4")
    Observable<UserCards> getUserCards();

    @GET("afdbe124-acff-11e7-894a-5713e7789d07")
    Observable<ProfilesData> getProfiles();


}
