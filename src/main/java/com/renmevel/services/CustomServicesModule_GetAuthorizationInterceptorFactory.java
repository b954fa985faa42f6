/*
 * Lets Dagger 2 obtain the authorization interceptor. get() takes a PreferencesRepository from its
 * provider and hands it to the module's method through the static helper, which can also be called
 * on its own. The factory keeps no instance, so each get() builds a new interceptor.
 */
package com.renmevel.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class CustomServicesModule_GetAuthorizationInterceptorFactory implements Factory<Interceptor> {
  private final CustomServicesModule module;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CustomServicesModule_GetAuthorizationInterceptorFactory(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    return getAuthorizationInterceptor(module, preferencesRepositoryProvider.get());
  }

  public static CustomServicesModule_GetAuthorizationInterceptorFactory create(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new CustomServicesModule_GetAuthorizationInterceptorFactory(module, preferencesRepositoryProvider);
  }

  public static Interceptor getAuthorizationInterceptor(CustomServicesModule instance, PreferencesRepository preferencesRepository) {  
    // If the module method returns null, this raises a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.getAuthorizationInterceptor(preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
