/*
 * Creates BundleFlow objects with their no-argument constructor. create always returns one shared,
 * field-less factory, while get and newInstance each build a new BundleFlow.
 */
package com.renmevel.app.profiles;

import dagger.internal.Factory;

public final class BundleFlow_Factory implements Factory<BundleFlow> {
  private static final BundleFlow_Factory INSTANCE = new BundleFlow_Factory();

  @Override
  public BundleFlow get() {
    return new BundleFlow();
  }

  public static BundleFlow_Factory create() {
    return INSTANCE;
  }
  
  /** Proxies {@link BundleFlow#BundleFlow()}. */
  public static BundleFlow newInstance() {
    return new BundleFlow();
  }
}
