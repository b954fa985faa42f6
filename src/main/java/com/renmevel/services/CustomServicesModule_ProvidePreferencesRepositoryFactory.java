/*
 * Supplies the PreferencesRepository by passing a Context and a SharedPreferences to the module's
 * providePreferencesRepository, each pulled from its provider on every get(). SharedPreferences is
 * the type the SharedPreferences factory yields from an Application. PreferencesRepository is an
 * input type of the Authenticator, ChannelService, RenmevelCoreService and UserService factories.
 */
package com.renmevel.services;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomServicesModule_ProvidePreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final CustomServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CustomServicesModule_ProvidePreferencesRepositoryFactory(CustomServicesModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesRepository get() {
    // The Context is obtained before the SharedPreferences, following Java's left-to-right
    // argument evaluation.
    return providePreferencesRepository(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static CustomServicesModule_ProvidePreferencesRepositoryFactory create(CustomServicesModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CustomServicesModule_ProvidePreferencesRepositoryFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static PreferencesRepository providePreferencesRepository(CustomServicesModule instance, Context context, SharedPreferences sharedPreferences) {  
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.providePreferencesRepository(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
