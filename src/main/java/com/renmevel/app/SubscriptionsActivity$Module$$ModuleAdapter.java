/*
 * Registers the activity's nested Dagger module with the object graph. It names the activity's
 * members as the only injection target, lists no static injections or included modules, and
 * creates a new module instance on request.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for SubscriptionsActivity$Module.
 */
public final class SubscriptionsActivity$Module$$ModuleAdapter extends ModuleAdapter<SubscriptionsActivity.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.SubscriptionsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SubscriptionsActivity$Module$$ModuleAdapter() {
    super(SubscriptionsActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public SubscriptionsActivity.Module newModule() {
    return new SubscriptionsActivity.Module();
  }
}
