/*
 * Supplies SharedPreferences by handing an Application, taken from its provider, to the module's
 * provideSharedPreferences. Unlike the Context-based factories, it asks for the Application type
 * specifically. Its output type is what the PreferencesRepository factory takes as its second
 * input.
 */
package com.renmevel.services;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomServicesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CustomServicesModule module;
  private final Provider<Application> applicationProvider;

  public CustomServicesModule_ProvideSharedPreferencesFactory(CustomServicesModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is asked on every call, and the module method runs each time.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static CustomServicesModule_ProvideSharedPreferencesFactory create(CustomServicesModule module, Provider<Application> applicationProvider) {  
    return new CustomServicesModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(CustomServicesModule instance, Application application) {  
    // A null SharedPreferences becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
