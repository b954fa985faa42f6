/*
 * Retrofit declarations of the endpoints for templates, profiles, bundles, products,
 * subscriptions, recipes and interfaces. Each call returns an Rx Observable, or a Completable for
 * the subscription, and sends nothing until it is subscribed. Paths that start with a slash
 * resolve against the root of the base URL's host. The calls typed Response<Void> give the caller
 * the raw status and headers instead of a parsed body.
 */
package com.renmevel.util.retrofit;

import com.renmevel.model.ChannelInterface;
import com.renmevel.model.VersionSupportResponse;
import com.renmevel.model.channels.Channel;
import com.renmevel.model.productDetails.Location;
import com.renmevel.model.productDetails.ProductDetails;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.model.profiles.ChannelTemplates;
import com.renmevel.model.profiles.ProfilesData;
import com.renmevel.model.profiles.RecipeResult;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Channel templates, service bundles, the authorization of profiles and bundles, and recipes.
 * The *3 variants read the redirect itself: its status and Location header.
 */
public interface ChannelService {

  @GET("/v3/channel-templates")
  Observable<ChannelTemplates> getChannelTemplates();

  @GET("/v3/profiles")
  Observable<ProfilesData> getProfiles();

  /**
   * With encoded = true the relative path is inserted as given, so its slashes stay path
   * separators instead of being percent-escaped.
   */
  @GET("{path}")
  Observable<Response<Void>> getTemplateAuthorization(@Path(value = "path", encoded = true) String relativePath);

  @GET("/v3/services-and-bundles")
  Observable<Bundles> getServiceBundles();

  @GET("/v3/profiles/{profile_id}/authorization")
  Observable<String> getProfileAuthorization(@Path("profile_id") String profileId);

  @GET("/v3/profiles/{profile_id}/authorize")
  Observable<Response<Void>> getProfileAuthorization3(@Path("profile_id") String profileId);

  @GET("/v3/bundles/{bundle_id}/authorization")
  Observable<String> getServiceBundleAuthorization(@Path("bundle_id") String bundleId);

  @GET("/v3/bundles/{bundle_id}/authorize")
  Observable<Response<Void>> getServiceBundleAuthorization3(@Path("bundle_id") String bundleId);

  @GET("/v3/profiles/{profile}/channels")
  Observable<List<Channel>> getProfileChannels(@Path("profile") String profile);

  @GET("/v3/versions/android/{version}")
  Observable<VersionSupportResponse> checkVersionSupport(@Path("version") String version);

  /**
   * The product id is also inserted encoded, so any slashes or escapes it already holds are kept;
   * the location is converted into the JSON request body.
   */
  @POST("/v3/products/{product_id}")
  Observable<ProductDetails> getProductDetail(@Path(value = "product_id", encoded = true) String productId, @Body Location body);

  @POST("/v3/services/{service_id}/subscriptions")
  Completable serviceSubscribe(@Path("service_id") String serviceId, @Body Map<?, ?> body);

  @GET("/v3/recipes/{recipe_id}")
  Observable<RecipeResult> getRecipeMeta(@Path("recipe_id") String recipeId);

  @POST
  Observable<RecipeResult> executeRecipe(@Url String entryPointUrl, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> payload);

  /**
   * Each entry of the query map is appended as one query parameter.
   */
  @GET("/interfaces/{uuid}")
  Observable<ChannelInterface> getInterface(@Path("uuid") String uuid, @QueryMap Map<String, String> params);

  @GET("/interfaces")
  Observable<ChannelInterface> getInterfaceByFilter(@QueryMap Map<String, String> params);
}
