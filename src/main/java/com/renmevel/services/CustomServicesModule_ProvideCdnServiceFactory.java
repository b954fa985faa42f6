/*
 * Supplies a CdnService that the module builds from a Context, in the same shape as the
 * AuthService factory: get() pulls the Context from its provider and passes it to the static
 * provideCdnService, which calls the module and rejects a null result.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.CdnService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomServicesModule_ProvideCdnServiceFactory implements Factory<CdnService> {
  private final CustomServicesModule module;
  private final Provider<Context> contextProvider;

  public CustomServicesModule_ProvideCdnServiceFactory(CustomServicesModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CdnService get() {
    // The Context provider is consulted on every call, and nothing is cached here.
    return provideCdnService(module, contextProvider.get());
  }

  public static CustomServicesModule_ProvideCdnServiceFactory create(CustomServicesModule module, Provider<Context> contextProvider) {  
    return new CustomServicesModule_ProvideCdnServiceFactory(module, contextProvider);
  }

  public static CdnService provideCdnService(CustomServicesModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideCdnService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
