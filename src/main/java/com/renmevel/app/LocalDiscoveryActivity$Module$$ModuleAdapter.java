/*
 * Describes LocalDiscoveryActivity.Module to Dagger: its single entry point is the members key of
 * LocalDiscoveryActivity, it includes no other modules and requests no static injections, and
 * newModule creates a fresh module instance.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link LocalDiscoveryActivity.Module}.
 */
public final class LocalDiscoveryActivity$Module$$ModuleAdapter
        extends ModuleAdapter<LocalDiscoveryActivity.Module> {

  private static final String[] INJECTS = {
      "members/com.renmevel.app.LocalDiscoveryActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];

  private static final Class<?>[] INCLUDES = new Class<?>[0];

  public LocalDiscoveryActivity$Module$$ModuleAdapter() {
    // The flags mark the module as not overriding, not complete and not a library, matching
    // complete = false on the module annotation.
    super(LocalDiscoveryActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public LocalDiscoveryActivity.Module newModule() {
    return new LocalDiscoveryActivity.Module();
  }
}
