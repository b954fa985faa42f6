/*
 * Describes ServicesModule to Dagger's runtime: no entry points or static injections, the same
 * four included modules as its annotation, and flags marking it non-overriding, incomplete and a
 * library. newModule returns a fresh ServicesModule.
 */
package com.renmevel.services;

import dagger.internal.ModuleAdapter;

public final class ServicesModule$$ModuleAdapter extends ModuleAdapter<ServicesModule> {
  private static final String[] INJECTS = {

  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      ConcurrentServicesModule.class,
      ExternalServicesModule.class,
      PreferencesModule.class,
      CustomServicesModule.class
  };

  public ServicesModule$$ModuleAdapter() {
    super(ServicesModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override public ServicesModule newModule() {
    return new ServicesModule();
  }
}
