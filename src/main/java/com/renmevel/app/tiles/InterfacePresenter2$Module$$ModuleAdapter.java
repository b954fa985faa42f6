/*
 * Tells Dagger 1 that InterfacePresenter2.Module can inject InterfacePresenter2's members, and
 * creates the module on request.
 */
package com.renmevel.app.tiles;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link InterfacePresenter2.Module}.
 */
public final class InterfacePresenter2$Module$$ModuleAdapter extends ModuleAdapter<InterfacePresenter2.Module> {
  /**
   * The key matches the one the members adapter registers, so both point to the same binding.
   */
  private static final String[] INJECTS = { "members/com.renmevel.app.tiles.InterfacePresenter2", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The module includes no other modules and has no static injections.
   */
  private static final Class<?>[] INCLUDES = { };

  public InterfacePresenter2$Module$$ModuleAdapter() {
    super(InterfacePresenter2.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public InterfacePresenter2.Module newModule() {
    return new InterfacePresenter2.Module();
  }
}
