/*
 * Creates a new ModelsStore on every get. create instead hands back a single shared factory,
 * because this factory has no providers.
 */
package com.renmevel.app.tiles;

import dagger.internal.Factory;

public final class ModelsStore_Factory implements Factory<ModelsStore> {
  @Override
  public ModelsStore get() {
    return newInstance();
  }

  public static ModelsStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModelsStore newInstance() {
    return new ModelsStore();
  }

  /**
   * The JVM initialises this holder class once, on the first call to create, so every caller
   * receives the same factory.
   */
  private static final class InstanceHolder {
    static final ModelsStore_Factory INSTANCE = new ModelsStore_Factory();
  }
}
