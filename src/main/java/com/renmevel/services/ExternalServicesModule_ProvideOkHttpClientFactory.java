/*
 * Supplies an OkHttpClient from the external services module's provideOkHttpClient, which takes no
 * inputs here. The OkHttp Authenticator and Interceptor used by the service factories are not
 * passed in, so nothing in this factory ties them to this client.
 */
package com.renmevel.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ExternalServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ExternalServicesModule module;

  public ExternalServicesModule_ProvideOkHttpClientFactory(ExternalServicesModule module) {  
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ExternalServicesModule_ProvideOkHttpClientFactory create(ExternalServicesModule module) {  
    return new ExternalServicesModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ExternalServicesModule instance) {  
    // A null client from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
