/*
 * Supplies the ChannelService by combining three values pulled from their providers: a
 * PreferencesRepository, an OkHttp Authenticator and an Interceptor held as the authorization
 * interceptor. get() fetches all three on each call and hands them, in that order, to the static
 * provideChannelService, which calls the module and refuses a null result. The RenmevelCoreService
 * factory takes the same argument list in the same order.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

public final class CustomServicesModule_ProvideChannelServiceFactory implements Factory<ChannelService> {
  private final CustomServicesModule module;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<Authenticator> authenticatorProvider;
  /**
   * Holds a plain okhttp3.Interceptor. Which interceptor arrives here is decided by whatever feeds
   * this provider, not by this class.
   */
  private final Provider<Interceptor> authorizationInterceptorProvider;

  public CustomServicesModule_ProvideChannelServiceFactory(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public ChannelService get() {
    // The four arguments are evaluated left to right, so the providers are asked in field order
    // before the module method runs.
    return provideChannelService(module, preferencesRepositoryProvider.get(), authenticatorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static CustomServicesModule_ProvideChannelServiceFactory create(CustomServicesModule module, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    return new CustomServicesModule_ProvideChannelServiceFactory(module, preferencesRepositoryProvider, authenticatorProvider, authorizationInterceptorProvider);
  }

  public static ChannelService provideChannelService(CustomServicesModule instance, PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {  
    return Preconditions.checkNotNull(instance.provideChannelService(preferencesRepository, authenticator, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
