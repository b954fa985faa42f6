/*
 * Fills the analyticsTracker and userService fields of an existing FeedbackActivity from two
 * providers, one value per provider per injectMembers call. The static inject methods let one
 * field be set alone. Neither field is set by this class until injectMembers or the matching
 * inject method runs.
 */
package com.renmevel.app.userprofile;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserService> userServiceProvider;

  public FeedbackActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserService> userServiceProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserService> userServiceProvider) {
    return new FeedbackActivity_MembersInjector(analyticsTrackerProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The tracker is set before the service. If the tracker provider throws, userService is not
    // set at all.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectAnalyticsTracker(
      FeedbackActivity instance, AnalyticsTracker analyticsTracker) {
    // No null check is made; a null argument simply clears the field.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUserService(FeedbackActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
