/*
 * Supplies the UserService by gathering five values, the module plus four objects from providers,
 * and passing them to the module's provideUserService. get() pulls the Context,
 * PreferencesRepository, Authenticator and Interceptor afresh each time and forwards them to the
 * static provideUserService, the single point that calls the module and rejects null. The
 * constructor and create() take the providers in that same order, so wiring code must keep the
 * Context first and the Interceptor last.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

/**
 * Supplies the UserService. It takes a Context on top of the three inputs that ChannelService and
 * RenmevelCoreService use.
 */
public final class CustomServicesModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final CustomServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<Authenticator> authenticatorProvider;
  /**
   * Named for the authorization interceptor but typed only as okhttp3.Interceptor, so the type
   * accepts any Interceptor.
   */
  private final Provider<Interceptor> authorizationInterceptorProvider;

  public CustomServicesModule_ProvideUserServiceFactory(CustomServicesModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public UserService get() {
    // Arguments evaluate left to right, so the providers run in field order before the module
    // method is reached.
    return provideUserService(module, contextProvider.get(), preferencesRepositoryProvider.get(), authenticatorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static CustomServicesModule_ProvideUserServiceFactory create(CustomServicesModule module, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> authorizationInterceptorProvider) {  
    return new CustomServicesModule_ProvideUserServiceFactory(module, contextProvider, preferencesRepositoryProvider, authenticatorProvider, authorizationInterceptorProvider);
  }

  public static UserService provideUserService(CustomServicesModule instance, Context context, PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {  
    // A null UserService throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideUserService(context, preferencesRepository, authenticator, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
