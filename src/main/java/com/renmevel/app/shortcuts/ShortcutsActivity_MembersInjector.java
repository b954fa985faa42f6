/*
 * Sets the analytics tracker and controller fields of an already-built ShortcutsActivity from two
 * Dagger providers, because the activity is constructed by the platform rather than by this code.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutsActivity_MembersInjector implements MembersInjector<ShortcutsActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ShortcutsController> controllerProvider;

  public ShortcutsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ShortcutsController> controllerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ShortcutsActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ShortcutsController> controllerProvider) {
    return new ShortcutsActivity_MembersInjector(analyticsTrackerProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ShortcutsActivity instance) {
    // Each call asks the providers again, tracker first and controller second; whether the values
    // are new or shared depends on how the providers are scoped.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly with a value it already holds,
   * without any providers.
   */
  public static void injectAnalyticsTracker(ShortcutsActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectController(ShortcutsActivity instance,
      ShortcutsController controller) {
    instance.controller = controller;
  }
}
