/*
 * Builds NetworkInfoService by field injection rather than constructor arguments: get calls the
 * no-argument constructor, then sets context and gson through NetworkInfoService_MembersInjector
 * before returning.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInfoService_Factory implements Factory<NetworkInfoService> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkInfoService_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkInfoService get() {  
    NetworkInfoService service = new NetworkInfoService();
    NetworkInfoService_MembersInjector.injectContext(service, contextProvider.get());
    NetworkInfoService_MembersInjector.injectGson(service, gsonProvider.get());
    return service;
  }

  public static NetworkInfoService_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new NetworkInfoService_Factory(contextProvider, gsonProvider);
  }

  /**
   * This method sets neither the context nor the gson field, so the caller must inject both, for
   * example with the members injector, before use.
   */
  public static NetworkInfoService newInstance() {  
    return new NetworkInfoService();
  }
}
