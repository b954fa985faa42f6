/*
 * Creates a ShortcutsInteractor by passing a user service, an analytics tracker and an Android
 * Context to its constructor. Unlike the controller, the interactor receives every dependency at
 * construction time, so none of its fields are set afterwards.
 */
package com.renmevel.app.shortcuts;

import android.content.Context;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsInteractor_Factory implements Factory<ShortcutsInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  public ShortcutsInteractor_Factory(Provider<UserService> userServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    this.userServiceProvider = userServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutsInteractor get() {
    // Reads all three providers on every call, so each interactor is built from whatever the
    // providers supply at that moment.
    return newInstance(userServiceProvider.get(), analyticsTrackerProvider.get(), contextProvider.get());
  }

  public static ShortcutsInteractor_Factory create(Provider<UserService> userServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    return new ShortcutsInteractor_Factory(userServiceProvider, analyticsTrackerProvider, contextProvider);
  }

  /**
   * Lets a caller build an interactor from values it already holds; the argument order must match
   * the constructor's.
   */
  public static ShortcutsInteractor newInstance(UserService userService,
      AnalyticsTracker analyticsTracker, Context context) {
    return new ShortcutsInteractor(userService, analyticsTracker, context);
  }
}
