/*
 * Supplies a UserService from the module's no-argument provideMockUserService. It yields the same
 * type as the UserService factory, which needs a Context, a PreferencesRepository, an
 * Authenticator and an Interceptor; this one needs none of them.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomServicesModule_ProvideMockUserServiceFactory implements Factory<UserService> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideMockUserServiceFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public UserService get() {
    return provideMockUserService(module);
  }

  public static CustomServicesModule_ProvideMockUserServiceFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideMockUserServiceFactory(module);
  }

  public static UserService provideMockUserService(CustomServicesModule instance) {  
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideMockUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
