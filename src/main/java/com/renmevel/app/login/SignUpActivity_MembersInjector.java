/*
 * Writes the analytics tracker and account interactor into a SignUpActivity after it is created.
 * The constructor or create keeps both providers, and injectMembers calls get on each once per
 * call, tracker first. It then passes the results to static setters that can also be called
 * directly.
 */
package com.renmevel.app.login;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public SignUpActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new SignUpActivity_MembersInjector(analyticsTrackerProvider, accountInteractorProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Each call builds or fetches the interactor anew from its provider. Sign-up and login
    // activities share one interactor only if that provider returns the same object.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAccountInteractor(instance, accountInteractorProvider.get());
  }

  public static void injectAnalyticsTracker(
      SignUpActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAccountInteractor(
      SignUpActivity instance, AccountInteractor accountInteractor) {
    instance.accountInteractor = accountInteractor;
  }
}
