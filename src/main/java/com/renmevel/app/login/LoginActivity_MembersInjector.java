/*
 * Gives a LoginActivity its account interactor and analytics tracker by writing fields once the
 * activity exists. injectMembers asks each stored provider for one value per call, interactor
 * first, and hands the values to the static inject methods. Those methods may also be called
 * directly with ready objects.
 */
package com.renmevel.app.login;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LoginActivity_MembersInjector(
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LoginActivity_MembersInjector(accountInteractorProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The activity's tracker comes from its own get call here. It is the same object the
    // interactor received only if the tracker provider returns one shared instance.
    injectAccountInteractor(instance, accountInteractorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAccountInteractor(
      LoginActivity instance, AccountInteractor accountInteractor) {
    instance.accountInteractor = accountInteractor;
  }

  public static void injectAnalyticsTracker(
      LoginActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
