/*
 * Fills the analytics service and preferences repository fields of an AnalyticsTracker that
 * already exists. injectMembers reads one value from each stored provider and passes it to the
 * matching static setter. AnalyticsTracker_Factory.get calls those same setters directly after
 * running the constructor, so this class is the only place the two fields are written here.
 */
package com.renmevel.app.analytics;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import io.habit.analytics.Tracker;

import javax.inject.Provider;

public final class AnalyticsTracker_MembersInjector implements MembersInjector<AnalyticsTracker> {
  private final Provider<Tracker> analyticsServiceProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AnalyticsTracker_MembersInjector(
      Provider<Tracker> analyticsServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AnalyticsTracker> create(
      Provider<Tracker> analyticsServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AnalyticsTracker_MembersInjector(analyticsServiceProvider, preferencesRepositoryProvider);
  }

  /**
   * Each call asks the providers again, so injecting the same tracker twice may replace its fields
   * with different objects, depending on provider scope.
   */
  @Override
  public void injectMembers(AnalyticsTracker instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectAnalyticsService(AnalyticsTracker instance, Tracker analyticsService) {
    // Writes the field directly with no null check, so the field must be visible within this
    // package and a null value is stored as given.
    instance.analyticsService = analyticsService;
  }

  public static void injectPreferencesRepository(AnalyticsTracker instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
