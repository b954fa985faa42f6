/*
 * Supplies LocationInteractor objects through Dagger's Factory interface by constructor injection
 * of a Context, a PreferencesRepository and a RenmevelCoreService. The create method wraps three
 * providers into a factory whose get resolves them on demand, and newInstance skips the providers
 * when the caller already has the three values.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  public LocationInteractor_Factory(Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider) {  
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
  }

  /**
   * Providers are resolved in constructor-argument order on every call, and each call returns a
   * new LocationInteractor; if a provider throws, no instance is built.
   */
  @Override
  public LocationInteractor get() {  
    return new LocationInteractor(contextProvider.get(), preferencesRepositoryProvider.get(), renmevelCoreServiceProvider.get());
  }

  public static LocationInteractor_Factory create(Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider) {  
    return new LocationInteractor_Factory(contextProvider, preferencesRepositoryProvider, renmevelCoreServiceProvider);
  }

  public static LocationInteractor newInstance(Context context, PreferencesRepository preferencesRepository, RenmevelCoreService renmevelCoreService) {  
    return new LocationInteractor(context, preferencesRepository, renmevelCoreService);
  }
}
