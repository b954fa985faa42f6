/*
 * Supplies RecipeNavigator objects through a no-argument constructor, using one shared stateless
 * factory.
 */
package com.renmevel.app.profiles;

import dagger.internal.Factory;

public final class RecipeNavigator_Factory implements Factory<RecipeNavigator> {
  /**
   * With no providers to hold, one factory instance can serve all callers.
   */
  private static final RecipeNavigator_Factory INSTANCE = new RecipeNavigator_Factory();

  @Override public RecipeNavigator get() {
    return new RecipeNavigator();
  }

  public static RecipeNavigator_Factory create() {
    return INSTANCE;
  }

  public static RecipeNavigator newInstance() {
    return new RecipeNavigator();
  }
}
