/*
 * Supplies the RenmevelApiService through the module's provideRenmevelApiService, with the Context
 * drawn from its provider each time get() runs. The static provideRenmevelApiService does the
 * actual work, so it can be called with a module and a Context without building this factory.
 * create() and the constructor only store the two references.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.RenmevelApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RenmevelApiService from a Context only. Unlike RenmevelCoreService, it receives no
 * Authenticator or Interceptor here.
 */
public final class CustomServicesModule_ProvideRenmevelApiServiceFactory implements Factory<RenmevelApiService> {
  private final CustomServicesModule module;
  private final Provider<Context> contextProvider;

  public CustomServicesModule_ProvideRenmevelApiServiceFactory(CustomServicesModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RenmevelApiService get() {
    return provideRenmevelApiService(module, contextProvider.get());
  }

  public static CustomServicesModule_ProvideRenmevelApiServiceFactory create(CustomServicesModule module, Provider<Context> contextProvider) {  
    return new CustomServicesModule_ProvideRenmevelApiServiceFactory(module, contextProvider);
  }

  public static RenmevelApiService provideRenmevelApiService(CustomServicesModule instance, Context context) {  
    // The module's result passes through checkNotNull, so a null service ends in a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideRenmevelApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
