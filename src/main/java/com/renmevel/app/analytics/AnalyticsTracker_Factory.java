/*
 * Builds AnalyticsTracker objects for Dagger's Factory interface. get() first constructs the
 * tracker with a Context, then fills its analytics service and preferences repository fields
 * through AnalyticsTracker_MembersInjector's static setters. Each get() asks all three providers
 * again, so whether objects are shared between trackers depends on those providers. newInstance
 * only runs the constructor and leaves both fields unset.
 */
package com.renmevel.app.analytics;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;

import dagger.internal.Factory;

import io.habit.analytics.Tracker;

import javax.inject.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> analyticsServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AnalyticsTracker_Factory(
      Provider<Context> contextProvider,
      Provider<Tracker> analyticsServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Constructor injection has to come first, because the two field setters below need an
    // existing instance to write into.
    AnalyticsTracker instance = new AnalyticsTracker(contextProvider.get());
    AnalyticsTracker_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    AnalyticsTracker_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is fetched until get() runs.
   */
  public static AnalyticsTracker_Factory create(
      Provider<Context> contextProvider,
      Provider<Tracker> analyticsServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AnalyticsTracker_Factory(contextProvider, analyticsServiceProvider, preferencesRepositoryProvider);
  }

  public static AnalyticsTracker newInstance(Context context) {
    return new AnalyticsTracker(context);
  }
}
