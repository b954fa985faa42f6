/*
 * Supplies a LANRepository through the module's provideLocalServer, which takes no inputs here, so
 * the factory keeps only the module reference. Every get() goes back to the module, and this class
 * holds no instance.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.LANRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomServicesModule_ProvideLocalServerFactory implements Factory<LANRepository> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideLocalServerFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public LANRepository get() {
    return provideLocalServer(module);
  }

  public static CustomServicesModule_ProvideLocalServerFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideLocalServerFactory(module);
  }

  public static LANRepository provideLocalServer(CustomServicesModule instance) {  
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLocalServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
