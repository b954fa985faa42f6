/*
 * Fills the context and gson fields of an existing NetworkInfoService. injectMembers draws a value
 * from each provider and writes it through the two static setters, which the factory also calls
 * directly, so both paths assign the fields the same way.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkInfoService_MembersInjector implements MembersInjector<NetworkInfoService> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkInfoService_MembersInjector(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(NetworkInfoService instance) {  
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<NetworkInfoService> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new NetworkInfoService_MembersInjector(contextProvider, gsonProvider);
  }

  /**
   * Writes straight to the field, which therefore must be visible within this package, and
   * overwrites any earlier value.
   */
  public static void injectContext(NetworkInfoService instance, Context context) {  
    instance.context = context;
  }

  public static void injectGson(NetworkInfoService instance, Gson gson) {  
    instance.gson = gson;
  }
}
