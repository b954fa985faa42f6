/*
 * Supplies a JsonBlob from the module's no-argument provideJsonBlob. get() and the static
 * provideJsonBlob share one path, so the object can be had with or without a factory instance, and
 * every call reaches the module again.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.JsonBlob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomServicesModule_ProvideJsonBlobFactory implements Factory<JsonBlob> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideJsonBlobFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public JsonBlob get() {
    return provideJsonBlob(module);
  }

  public static CustomServicesModule_ProvideJsonBlobFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideJsonBlobFactory(module);
  }

  public static JsonBlob provideJsonBlob(CustomServicesModule instance) {  
    // A null JsonBlob becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideJsonBlob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
