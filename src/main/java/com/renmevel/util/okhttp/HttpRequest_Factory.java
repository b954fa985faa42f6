/*
 * Builds HttpRequest objects for dependency injection: a PreferencesRepository goes through the
 * constructor, then an OkHttpClient and a Gson are set as fields through
 * HttpRequest_MembersInjector's static helpers. The three providers are kept from construction and
 * read again on every get() call.
 */
package com.renmevel.util.okhttp;

import com.google.gson.Gson;
import com.renmevel.services.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpRequest_Factory implements Factory<HttpRequest> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public HttpRequest_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HttpRequest get() {
    // Each call asks every provider once and returns a new HttpRequest: constructor argument
    // first, then the two field injections in order.
    HttpRequest instance = new HttpRequest(preferencesRepositoryProvider.get());
    HttpRequest_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    HttpRequest_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static HttpRequest_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new HttpRequest_Factory(preferencesRepositoryProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Runs only the constructor, so okHttpClient and gson stay as the constructor left them until an
   * injector method sets them.
   */
  public static HttpRequest newInstance(PreferencesRepository preferencesRepository) {
    return new HttpRequest(preferencesRepository);
  }
}
