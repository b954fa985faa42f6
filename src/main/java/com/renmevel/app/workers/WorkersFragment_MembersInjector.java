/*
 * A Dagger MembersInjector that fills nine fields of a WorkersFragment, covering services,
 * controllers, analytics, location and preference stores. The constructor and create() keep one
 * provider for each field. injectMembers calls each provider's get() once per call and hands the
 * value to a matching static setter, in the same order the providers are declared. Each setter
 * only assigns one field, so it can also be called alone, for example to swap in a replacement
 * object. The injector keeps no state besides the providers, so one instance can inject any number
 * of fragments.
 */
package com.renmevel.app.workers;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkersFragment_MembersInjector implements MembersInjector<WorkersFragment> {
  /**
   * The nine provider fields are final and set only in the constructor; their order matches the
   * constructor and create() parameter lists.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<CdnService> cdnServiceProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserPreferences2> userPreferences2Provider;

  /**
   * The arguments are positional: passing two providers of the same type in swapped order would
   * compile and inject the wrong objects.
   */
  public WorkersFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CdnService> cdnServiceProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserPreferences2> userPreferences2Provider) {
    this.userServiceProvider = userServiceProvider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.cdnServiceProvider = cdnServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userPreferences2Provider = userPreferences2Provider;
  }

  /**
   * Static factory returning the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<WorkersFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<CdnService> cdnServiceProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserPreferences2> userPreferences2Provider) {
    return new WorkersFragment_MembersInjector(
        userServiceProvider,
        tilesControllerProvider,
        analyticsTrackerProvider,
        modelsStoreProvider,
        locationInteractorProvider,
        cdnServiceProvider,
        channelServiceProvider,
        preferencesRepositoryProvider,
        userPreferences2Provider);
  }

  @Override
  public void injectMembers(WorkersFragment instance) {
    // get() is called on each provider for every fragment injected, so whether two fragments share
    // an object depends on each provider's scope.
    injectUserService(instance, userServiceProvider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    injectLocationInteractor(instance, locationInteractorProvider.get());
    injectCdnService(instance, cdnServiceProvider.get());
    injectChannelService(instance, channelServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    // The user-preferences field is set last, after the eight fields above.
    injectUserPreferences2(instance, userPreferences2Provider.get());
  }

  /**
   * Each setter writes its field directly with no null check, so a null provider value leaves the
   * field null.
   */
  public static void injectUserService(WorkersFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectTilesController(WorkersFragment instance,
      TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  public static void injectAnalyticsTracker(WorkersFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectModelsStore(WorkersFragment instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectLocationInteractor(WorkersFragment instance,
      LocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  public static void injectCdnService(WorkersFragment instance, CdnService cdnService) {
    instance.cdnService = cdnService;
  }

  public static void injectChannelService(WorkersFragment instance,
      ChannelService channelService) {
    instance.channelService = channelService;
  }

  public static void injectPreferencesRepository(WorkersFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Same direct assignment as the other setters, for the UserPreferences2 field.
   */
  public static void injectUserPreferences2(WorkersFragment instance,
      UserPreferences2 userPreferences2) {
    instance.userPreferences2 = userPreferences2;
  }
}
