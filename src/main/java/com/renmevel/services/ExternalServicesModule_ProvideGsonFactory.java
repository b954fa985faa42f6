/*
 * Supplies a Gson instance from the external services module's no-argument provideGson. The
 * factory holds only the module, and every get() delegates to the static provideGson, which calls
 * the module afresh and throws a NullPointerException if it returns null.
 */
package com.renmevel.services;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalServicesModule_ProvideGsonFactory implements Factory<Gson> {
  private final ExternalServicesModule module;

  public ExternalServicesModule_ProvideGsonFactory(ExternalServicesModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ExternalServicesModule_ProvideGsonFactory create(ExternalServicesModule module) {  
    return new ExternalServicesModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ExternalServicesModule instance) {  
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
