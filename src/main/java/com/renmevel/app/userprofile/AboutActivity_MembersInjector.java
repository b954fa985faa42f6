/*
 * Sets the analyticsTracker field of an existing AboutActivity from one provider. Callers build it
 * through create or the constructor, then call injectMembers for each activity.
 */
package com.renmevel.app.userprofile;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AboutActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AboutActivity_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The provider is asked on every call, so each activity gets whatever that get returns at that
    // moment.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(AboutActivity instance, AnalyticsTracker analyticsTracker) {
    // The value is stored exactly as passed, including null.
    instance.analyticsTracker = analyticsTracker;
  }
}
