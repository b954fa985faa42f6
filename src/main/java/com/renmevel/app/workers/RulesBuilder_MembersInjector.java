/*
 * Fills the injected fields of an existing RulesBuilder instance, with one provider per field. The
 * constructor and create take the providers in a fixed order. injectMembers pulls a value from
 * each provider on every call and passes it to a static setter that writes the matching
 * package-private field. The static setters can also be called one at a time to set a single
 * dependency.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesBuilder_MembersInjector implements MembersInjector<RulesBuilder> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the controller the RulesBuilder gets. Whether each RulesBuilder receives its own
   * controller depends on this provider's scope.
   */
  private final Provider<RulesBuilderController> controllerProvider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Each of the seven providers has a distinct type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong object.
   */
  public RulesBuilder_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RulesBuilderController> controllerProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<UserService> userServiceProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.controllerProvider = controllerProvider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.userServiceProvider = userServiceProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<RulesBuilder> create(
      Provider<Gson> gsonProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RulesBuilderController> controllerProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<UserService> userServiceProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RulesBuilder_MembersInjector(
        gsonProvider,
        preferencesRepositoryProvider,
        controllerProvider,
        tilesControllerProvider,
        userServiceProvider,
        modelsStoreProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(RulesBuilder instance) {
    // Fields are assigned one after another in this order. A provider that throws leaves every
    // later field unset while the earlier ones are already assigned.
    injectGson(instance, gsonProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectController(instance, controllerProvider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectGson(RulesBuilder instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferencesRepository(
      RulesBuilder instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Only links the controller to the RulesBuilder; the controller's own userService and gson are
   * filled by its factory, not here.
   */
  public static void injectController(
      RulesBuilder instance, RulesBuilderController controller) {
    instance.controller = controller;
  }

  public static void injectTilesController(RulesBuilder instance, TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  /**
   * A UserService is also injected into the controller, and whether both references point to the
   * same object depends on the provider bindings.
   */
  public static void injectUserService(RulesBuilder instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectModelsStore(RulesBuilder instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectAnalyticsTracker(
      RulesBuilder instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
