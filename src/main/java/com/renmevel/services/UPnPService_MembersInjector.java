/*
 * Injects the Context into an already constructed UPnPService: injectMembers fetches it from the
 * provider and hands it to injectContext, the same static setter the factory uses.
 */
package com.renmevel.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UPnPService_MembersInjector implements MembersInjector<UPnPService> {
  private final Provider<Context> contextProvider;

  public UPnPService_MembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(UPnPService instance) {  
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<UPnPService> create(Provider<Context> contextProvider) {  
    return new UPnPService_MembersInjector(contextProvider);
  }

  /**
   * Assigns the field directly and replaces any value set earlier.
   */
  public static void injectContext(UPnPService instance, Context context) {  
    instance.context = context;
  }
}
