/*
 * Builds the OkHttp Authenticator from an AuthService and a PreferencesRepository, each drawn from
 * its own provider when get() runs. The factory keeps no instance, so every get() pulls fresh
 * inputs and calls the module's provideAuthenticator again. Whether one Authenticator is reused
 * depends on how those providers and the module behave.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class CustomServicesModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final CustomServicesModule module;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CustomServicesModule_ProvideAuthenticatorFactory(CustomServicesModule module, Provider<AuthService> authServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public Authenticator get() {
    // Java evaluates arguments left to right, so the AuthService provider is asked before the
    // PreferencesRepository provider.
    return provideAuthenticator(module, authServiceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static CustomServicesModule_ProvideAuthenticatorFactory create(CustomServicesModule module, Provider<AuthService> authServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new CustomServicesModule_ProvideAuthenticatorFactory(module, authServiceProvider, preferencesRepositoryProvider);
  }

  public static Authenticator provideAuthenticator(CustomServicesModule instance, AuthService authService, PreferencesRepository preferencesRepository) {  
    // Fails with a NullPointerException if the module hands back null.
    return Preconditions.checkNotNull(instance.provideAuthenticator(authService, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
