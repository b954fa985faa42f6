/*
 * Sets the analytics tracker and auth service fields of a ResetPasswordActivity from two providers
 * held since construction. injectMembers fetches the tracker before the auth service, with one get
 * each per call. The static inject methods do the plain assignments and can be used on their own
 * with ready objects.
 */
package com.renmevel.app.login;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthService> authServiceProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthService> authServiceProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthService> authServiceProvider) {
    return new ResetPasswordActivity_MembersInjector(analyticsTrackerProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // If the tracker provider throws, neither field is written. If the auth provider throws, the
    // tracker field is already set.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectAnalyticsTracker(
      ResetPasswordActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAuthService(
      ResetPasswordActivity instance, AuthService authService) {
    instance.authService = authService;
  }
}
