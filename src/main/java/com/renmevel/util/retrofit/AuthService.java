/*
 * Declares Retrofit endpoints for authorization, token exchange, sign-in, sign-up and password
 * reset, each returning an RxJava type that sends the request when subscribed.
 */
package com.renmevel.util.retrofit;

import com.google.gson.JsonObject;
import com.renmevel.model.Me;
import com.renmevel.model.login.ResetData;
import com.renmevel.model.user.Authorization;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AuthService {

  /**
   * The leading slash makes the path absolute, so it resolves from the host root and ignores any
   * path in the base URL.
   */
  @GET("/v3/i18n/auth/authorize?response_type=password&scope=application%2Cuser")
  Observable<Authorization> authorize(@Query("client_id") String clientId, @Query("username") String username, @Query("password") String password);

  @GET("/v3/i18n/auth/exchange?grant_type=password")
  Observable<Authorization> exchange(@Query("client_id") String clientId, @Query("refresh_token") String refreshToken);

  @POST("signin")
  Observable<JsonObject> signin(@Body Me me);

  @POST("account")
  Observable<JsonObject> signup(@Body Me me);

  @POST("sendreset")
  Completable resetPassword(@Body ResetData resetData);

  /**
   * The given url replaces the base URL, and each map entry is sent as a query parameter, not a
   * header.
   */
  @GET
  Observable<Map> genericGet(@Url String url, @QueryMap Map<String,String> headers);
}
