/*
 * Describes InterfaceRealtimeBridge.Module to dagger.internal.ModuleAdapter: the module injects
 * InterfaceRealtimeBridge's members, has no static injections or includes, and newModule builds a
 * fresh module each time.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link InterfaceRealtimeBridge.Module}.
 */
public final class InterfaceRealtimeBridge$Module$$ModuleAdapter extends ModuleAdapter<InterfaceRealtimeBridge.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.InterfaceRealtimeBridge", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InterfaceRealtimeBridge$Module$$ModuleAdapter() {
    // The three flags say the module does not override bindings, is not complete and is not a
    // library.
    super(InterfaceRealtimeBridge.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public InterfaceRealtimeBridge.Module newModule() {
    return new InterfaceRealtimeBridge.Module();
  }
}
