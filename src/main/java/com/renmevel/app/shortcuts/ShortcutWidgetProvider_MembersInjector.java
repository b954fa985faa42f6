/*
 * Injects four dependencies into a ShortcutWidgetProvider: a user service, a shortcuts controller,
 * a preferences repository and an analytics tracker. The providers are fixed at construction.
 * Every injectMembers call resolves each one once and hands the result to a static inject method
 * that assigns the matching field. The static methods can also be used alone to set a single field
 * with a value obtained elsewhere.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutWidgetProvider_MembersInjector implements MembersInjector<ShortcutWidgetProvider> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ShortcutsController> shortcutsControllerProvider;

  /**
   * The trailing s in this name is carried through the constructor, create, the inject method and
   * the target field, so renaming it means changing all of them together.
   */
  private final Provider<PreferencesRepository> preferencesRepositorysProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ShortcutWidgetProvider_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ShortcutsController> shortcutsControllerProvider,
      Provider<PreferencesRepository> preferencesRepositorysProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.shortcutsControllerProvider = shortcutsControllerProvider;
    this.preferencesRepositorysProvider = preferencesRepositorysProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ShortcutWidgetProvider> create(
      Provider<UserService> userServiceProvider,
      Provider<ShortcutsController> shortcutsControllerProvider,
      Provider<PreferencesRepository> preferencesRepositorysProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ShortcutWidgetProvider_MembersInjector(userServiceProvider, shortcutsControllerProvider, preferencesRepositorysProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ShortcutWidgetProvider instance) {
    // Fields are set in declaration order; no provider depends on another here, but an exception
    // from a later get() leaves the earlier fields already assigned.
    injectUserService(instance, userServiceProvider.get());
    injectShortcutsController(instance, shortcutsControllerProvider.get());
    injectPreferencesRepositorys(instance, preferencesRepositorysProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectUserService(ShortcutWidgetProvider instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectShortcutsController(ShortcutWidgetProvider instance,
      ShortcutsController shortcutsController) {
    instance.shortcutsController = shortcutsController;
  }

  public static void injectPreferencesRepositorys(ShortcutWidgetProvider instance,
      PreferencesRepository preferencesRepositorys) {
    instance.preferencesRepositorys = preferencesRepositorys;
  }

  public static void injectAnalyticsTracker(ShortcutWidgetProvider instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
