/*
 * Describes PostmanActivity.Module to the object graph. It declares members injection for
 * PostmanActivity and has no static injections or includes. It is marked neither overriding,
 * complete nor library, so the activity's dependencies must be bound by other modules in the
 * graph.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@code PostmanActivity.Module}.
 */
public final class PostmanActivity$Module$$ModuleAdapter extends ModuleAdapter<PostmanActivity.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.PostmanActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PostmanActivity$Module$$ModuleAdapter() {
    super(PostmanActivity.Module.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        false /*library*/);
  }

  @Override
  public PostmanActivity.Module newModule() {
    // Returns a new Module instance on each call; the module holds no state.
    return new PostmanActivity.Module();
  }
}
