/*
 * Supplies an Otto Bus from the external services module's provideBus and needs nothing but the
 * module. get() and the static provideBus share the call, and each call asks the module again
 * rather than keeping a Bus here.
 */
package com.renmevel.services;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalServicesModule_ProvideBusFactory implements Factory<Bus> {
  private final ExternalServicesModule module;

  public ExternalServicesModule_ProvideBusFactory(ExternalServicesModule module) {  
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static ExternalServicesModule_ProvideBusFactory create(ExternalServicesModule module) {  
    return new ExternalServicesModule_ProvideBusFactory(module);
  }

  public static Bus provideBus(ExternalServicesModule instance) {  
    // A null Bus is rejected.
    return Preconditions.checkNotNull(instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
