/*
 * Provides UdpService objects, which need no dependencies, so one stateless factory instance is
 * shared by every create call.
 */
package com.renmevel.services;

import dagger.internal.Factory;

public final class UdpService_Factory implements Factory<UdpService> {
  private static final UdpService_Factory INSTANCE = new UdpService_Factory();

  @Override
  public UdpService get() {  
    return new UdpService();
  }

  public static UdpService_Factory create() {  
    return INSTANCE;
  }

  public static UdpService newInstance() {  
    return new UdpService();
  }
}
