/*
 * Fills four dependency fields of a LauncherActivity from Dagger providers passed to the
 * constructor or to create. injectMembers resolves the preferences repository, auth service and
 * analytics tracker at once. It wraps the sign-user controller provider in a Lazy, so that
 * controller is not built until the activity first asks for it. Each static inject method performs
 * one field assignment.
 */
package com.renmevel.app;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.AuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SignUserController> signUserControllerProvider;

  public LauncherActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SignUserController> signUserControllerProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.signUserControllerProvider = signUserControllerProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SignUserController> signUserControllerProvider) {
    return new LauncherActivity_MembersInjector(preferencesRepositoryProvider, authServiceProvider, analyticsTrackerProvider, signUserControllerProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // DoubleCheck.lazy makes a fresh Lazy for each injection. Its first get call invokes the
    // provider and caches the result, so repeated gets on one activity return the same controller,
    // while another injected activity gets its own Lazy.
    injectLazySignUserController(instance, DoubleCheck.lazy(signUserControllerProvider));
  }

  public static void injectPreferencesRepository(LauncherActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectAuthService(LauncherActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAnalyticsTracker(LauncherActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Takes the Lazy wrapper rather than a controller, so the activity's field must be typed
   * Lazy<SignUserController>.
   */
  public static void injectLazySignUserController(LauncherActivity instance,
      Lazy<SignUserController> lazySignUserController) {
    instance.lazySignUserController = lazySignUserController;
  }
}
