/*
 * Sets an HttpRequest's okHttpClient and gson fields after construction. It does this either from
 * stored providers through injectMembers, or directly through the static helpers, which
 * HttpRequest_Factory also calls.
 */
package com.renmevel.util.okhttp;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpRequest_MembersInjector implements MembersInjector<HttpRequest> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public HttpRequest_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<HttpRequest> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new HttpRequest_MembersInjector(okHttpClientProvider, gsonProvider);}

  @Override
  public void injectMembers(HttpRequest instance) {
    // Reads each provider on every call, so whether instances are shared depends on how the
    // providers are scoped.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectOkHttpClient(HttpRequest instance, OkHttpClient okHttpClient) {
    // Writes the field directly, so HttpRequest must keep these fields visible within this
    // package.
    instance.okHttpClient = okHttpClient;
  }

  public static void injectGson(HttpRequest instance, Gson gson) {
    instance.gson = gson;
  }
}
