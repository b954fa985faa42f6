package com.renmevel.services;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module} types, complete with entry points
 * ({@code injects} and {@code staticInjections}) and {@code includes}.
 */
public final class GeofenceTransitionsIntentService$Module$$ModuleAdapter extends ModuleAdapter<GeofenceTransitionsIntentService.Module> {
  /**
   * The only entry point is members injection of the service, matching the module's injects list.
   */
  private static final String[] INJECTS = {
      "members/com.renmevel.services.GeofenceTransitionsIntentService"
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public GeofenceTransitionsIntentService$Module$$ModuleAdapter() {
    // The three flags are overrides, complete and library; complete is false, as in the
    // annotation.
    super(GeofenceTransitionsIntentService.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public GeofenceTransitionsIntentService.Module newModule() {
    return new GeofenceTransitionsIntentService.Module();
  }
}
