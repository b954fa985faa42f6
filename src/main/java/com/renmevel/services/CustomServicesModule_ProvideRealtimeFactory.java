/*
 * Supplies a Realtime object that the module builds from an AnalyticsTracker. get() draws the
 * tracker from its provider and passes it to the static provideRealtime, which calls the module
 * and rejects a null return. Either entry point reaches the module once per call.
 */
package com.renmevel.services;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomServicesModule_ProvideRealtimeFactory implements Factory<Realtime> {
  private final CustomServicesModule module;
  /**
   * Consulted on every get(); this factory keeps no tracker of its own.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CustomServicesModule_ProvideRealtimeFactory(CustomServicesModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Realtime get() {
    return provideRealtime(module, analyticsTrackerProvider.get());
  }

  public static CustomServicesModule_ProvideRealtimeFactory create(CustomServicesModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    return new CustomServicesModule_ProvideRealtimeFactory(module, analyticsTrackerProvider);
  }

  public static Realtime provideRealtime(CustomServicesModule instance, AnalyticsTracker analyticsTracker) {  
    // A null Realtime from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRealtime(analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
