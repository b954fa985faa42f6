/*
 * Lets Dagger 2 obtain the Tracker by calling the module's provideAnalyticsService4. It needs only
 * the module, and each get() asks the module again.
 */
package com.renmevel.services;

import io.habit.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomServicesModule_ProvideAnalyticsService4Factory implements Factory<Tracker> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideAnalyticsService4Factory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideAnalyticsService4(module);
  }

  public static CustomServicesModule_ProvideAnalyticsService4Factory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideAnalyticsService4Factory(module);
  }

  public static Tracker provideAnalyticsService4(CustomServicesModule instance) {  
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticsService4(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
