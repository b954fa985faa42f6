/*
 * Fills the dependency fields of an InterfaceSettingsActivity from five Dagger providers. The
 * providers are captured once at construction, usually through create. Each injectMembers call
 * then asks every provider for a value and writes it straight into the matching field of the given
 * activity. The static inject methods each do one assignment, so a caller that already holds a
 * value can set a single field without any provider.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterfaceSettingsActivity_MembersInjector implements MembersInjector<InterfaceSettingsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  public InterfaceSettingsActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    this.userServiceProvider = userServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
  }

  /**
   * Only calls the constructor and calls get on no provider, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<InterfaceSettingsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    return new InterfaceSettingsActivity_MembersInjector(userServiceProvider, preferencesRepositoryProvider, navigatorProvider, analyticsTrackerProvider, modelsStoreProvider);
  }

  /**
   * Resolves the providers in declaration order, user service first and models store last. If a
   * get call throws, the fields already written stay set and the later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(InterfaceSettingsActivity instance) {
    injectUserService(instance, userServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
  }

  /**
   * Writes the field directly, which works only because the activity's field is not private and
   * sits in this same package; a null argument is stored as is.
   */
  public static void injectUserService(InterfaceSettingsActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPreferencesRepository(InterfaceSettingsActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectNavigator(InterfaceSettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsTracker(InterfaceSettingsActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectModelsStore(InterfaceSettingsActivity instance,
      ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }
}
