/*
 * Sets ActivityTracker's analyticsTracker field from a Provider: the constructor or create stores
 * the provider, and each injectMembers call asks it for a value and passes that to the static
 * setter.
 */
package com.renmevel.app;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTracker_MembersInjector implements MembersInjector<ActivityTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ActivityTracker_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ActivityTracker> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ActivityTracker_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ActivityTracker instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(ActivityTracker instance,
      AnalyticsTracker analyticsTracker) {
    // Assigns directly to a field this package can see; any earlier value is overwritten.
    instance.analyticsTracker = analyticsTracker;
  }
}
