/*
 * Supplies an AuthService by handing a Context, fetched from its provider on each request, to the
 * module's provideAuthService method. The instance method get() and the static provideAuthService
 * share that path, so a caller holding the module and a Context can skip the factory object.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomServicesModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final CustomServicesModule module;
  private final Provider<Context> contextProvider;

  public CustomServicesModule_ProvideAuthServiceFactory(CustomServicesModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, contextProvider.get());
  }

  public static CustomServicesModule_ProvideAuthServiceFactory create(CustomServicesModule module, Provider<Context> contextProvider) {  
    return new CustomServicesModule_ProvideAuthServiceFactory(module, contextProvider);
  }

  public static AuthService provideAuthService(CustomServicesModule instance, Context context) {  
    // A null result from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAuthService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
