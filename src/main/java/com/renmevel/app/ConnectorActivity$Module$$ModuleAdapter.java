/*
 * Describes ConnectorActivity.Module to the Dagger 1 runtime. The module injects only
 * ConnectorActivity's members and has no static injections or included modules. It is marked
 * incomplete, matching complete = false on the module, and newModule creates the empty module
 * instance.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link ConnectorActivity.Module}.
 */
public final class ConnectorActivity$Module$$ModuleAdapter extends ModuleAdapter<ConnectorActivity.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.ConnectorActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConnectorActivity$Module$$ModuleAdapter() {
    super(ConnectorActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ConnectorActivity.Module newModule() {
    return new ConnectorActivity.Module();
  }
}
