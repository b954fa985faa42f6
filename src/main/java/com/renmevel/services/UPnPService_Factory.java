/*
 * Creates UPnPService through its no-argument constructor, then sets its context field with
 * UPnPService_MembersInjector, pulling the Context from the provider on each get call.
 */
package com.renmevel.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UPnPService_Factory implements Factory<UPnPService> {
  private final Provider<Context> contextProvider;

  public UPnPService_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public UPnPService get() {  
    UPnPService service = new UPnPService();
    UPnPService_MembersInjector.injectContext(service, contextProvider.get());
    return service;
  }

  public static UPnPService_Factory create(Provider<Context> contextProvider) {  
    return new UPnPService_Factory(contextProvider);
  }

  /**
   * Leaves the context field unset; only get performs the injection.
   */
  public static UPnPService newInstance() {  
    return new UPnPService();
  }
}
