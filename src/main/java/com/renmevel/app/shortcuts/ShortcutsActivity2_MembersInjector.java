/*
 * Fills three fields of a ShortcutsActivity2 with objects taken from Dagger providers. The
 * providers are stored at construction, and each injectMembers call asks every provider for a
 * value and assigns it through the matching static method, so those fields must be visible to this
 * package.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutsActivity2_MembersInjector implements MembersInjector<ShortcutsActivity2> {
  private final Provider<ShortcutsInteractor> shortcutsInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<ShortcutsPresenter> shortcutsPresenterProvider;

  public ShortcutsActivity2_MembersInjector(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ShortcutsPresenter> shortcutsPresenterProvider) {
    this.shortcutsInteractorProvider = shortcutsInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.shortcutsPresenterProvider = shortcutsPresenterProvider;
  }

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public static MembersInjector<ShortcutsActivity2> create(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ShortcutsPresenter> shortcutsPresenterProvider) {
    return new ShortcutsActivity2_MembersInjector(
        shortcutsInteractorProvider, analyticsTrackerProvider, shortcutsPresenterProvider);
  }

  @Override
  public void injectMembers(ShortcutsActivity2 instance) {
    // get() runs on every injection, so whether activities share instances depends on each
    // provider's scoping; order is interactor, tracker, then presenter.
    injectShortcutsInteractor(instance, shortcutsInteractorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectShortcutsPresenter(instance, shortcutsPresenterProvider.get());
  }

  /**
   * Being static, these let a caller set one field with an existing object without building an
   * injector.
   */
  public static void injectShortcutsInteractor(
      ShortcutsActivity2 instance, ShortcutsInteractor shortcutsInteractor) {
    instance.shortcutsInteractor = shortcutsInteractor;
  }

  public static void injectAnalyticsTracker(
      ShortcutsActivity2 instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectShortcutsPresenter(
      ShortcutsActivity2 instance, ShortcutsPresenter shortcutsPresenter) {
    instance.shortcutsPresenter = shortcutsPresenter;
  }
}
