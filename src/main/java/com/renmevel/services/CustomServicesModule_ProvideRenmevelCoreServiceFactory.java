/*
 * Supplies the RenmevelCoreService by feeding a PreferencesRepository, an OkHttp Authenticator and
 * an authorization Interceptor to the module's provideRenmevelCoreService. All three come from
 * providers held as fields and are fetched anew on each get(), so any sharing of those objects
 * with other services depends on how the providers were built. The static
 * provideRenmevelCoreService is the one place that calls the module and guards against null.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

/**
 * Supplies the RenmevelCoreService with the same three inputs as ProvideChannelServiceFactory, in
 * the same order.
 */
public final class CustomServicesModule_ProvideRenmevelCoreServiceFactory implements Factory<RenmevelCoreService> {
  private final CustomServicesModule module;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  /**
   * Gives the Authenticator that the module receives for this service; the factory neither
   * inspects nor wraps it.
   */
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<Interceptor> authorizationInterceptorProvider;

  public CustomServicesModule_ProvideRenmevelCoreServiceFactory(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public RenmevelCoreService get() {
    // Left-to-right evaluation fetches the preferences, then the Authenticator, then the
    // Interceptor, before the module is called.
    return provideRenmevelCoreService(module, preferencesRepositoryProvider.get(), authenticatorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static CustomServicesModule_ProvideRenmevelCoreServiceFactory create(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    return new CustomServicesModule_ProvideRenmevelCoreServiceFactory(module, preferencesRepositoryProvider, authenticatorProvider, authorizationInterceptorProvider);
  }

  public static RenmevelCoreService provideRenmevelCoreService(CustomServicesModule instance, PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {  
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRenmevelCoreService(preferencesRepository, authenticator, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
