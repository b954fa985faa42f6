/*
 * Builds AccountInteractor objects through its constructor from five dependency providers. Each
 * get call creates a new interactor and draws values from the auth, analytics, context and
 * preferences providers right away. The user service is instead wrapped with DoubleCheck.lazy, so
 * it is fetched only when the interactor first asks for it, and that same object is returned
 * afterwards. create stores providers for later get calls, while newInstance skips providers
 * entirely and takes ready values.
 */
package com.renmevel.app.login;

import android.content.Context;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.UserService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInteractor_Factory implements Factory<AccountInteractor> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public AccountInteractor_Factory(
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AccountInteractor get() {
    // Four dependencies are resolved eagerly here, so a failure in any of those providers surfaces
    // while building the interactor. A failure in the user service provider appears only on the
    // first Lazy.get call. Each interactor gets its own Lazy wrapper.
    return new AccountInteractor(
        authServiceProvider.get(),
        analyticsTrackerProvider.get(),
        contextProvider.get(),
        preferencesRepositoryProvider.get(),
        DoubleCheck.lazy(userServiceProvider));
  }

  public static AccountInteractor_Factory create(
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new AccountInteractor_Factory(
        authServiceProvider,
        analyticsTrackerProvider,
        contextProvider,
        preferencesRepositoryProvider,
        userServiceProvider);
  }

  /**
   * Unlike get, this takes the user service already as a Lazy, so the caller controls when and how
   * it is resolved.
   */
  public static AccountInteractor newInstance(
      AuthService authService,
      AnalyticsTracker analyticsTracker,
      Context context,
      PreferencesRepository preferencesRepository,
      Lazy<UserService> userService) {
    return new AccountInteractor(
        authService, analyticsTracker, context, preferencesRepository, userService);
  }
}
