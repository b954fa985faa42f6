/*
 * Fills the six injectable fields of a DevicePickerActivity with values drawn from Providers that
 * are handed in once at construction. injectMembers calls get() on each provider and passes the
 * result to a matching static setter, which assigns the field directly. Each static setter can
 * also be called alone to replace one field, for example with a test double. Because get() runs on
 * every injectMembers call, whether two activities share an instance depends only on how each
 * Provider scopes its value.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePickerActivity_MembersInjector implements MembersInjector<DevicePickerActivity> {
  /**
   * Providers are kept rather than resolved values, so each injection asks for its own get()
   * instead of reusing an object captured when the injector was built.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DevicePickerMashData> devicePickerMashDataProvider;

  /**
   * Each argument is stored without a null check, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public DevicePickerActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DevicePickerMashData> devicePickerMashDataProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.devicePickerMashDataProvider = devicePickerMashDataProvider;
  }

  @Override
  public void injectMembers(DevicePickerActivity instance) {
    // Fields are set in the order preferences, Gson, tiles controller, models store, analytics,
    // then mash data; if one get() throws, the fields before it stay assigned and the ones after
    // stay unset.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectDevicePickerMashData(instance, devicePickerMashDataProvider.get());
  }

  /**
   * This is a static factory that takes the providers in the same order as the constructor and
   * only forwards them to it.
   */
  public static MembersInjector<DevicePickerActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DevicePickerMashData> devicePickerMashDataProvider) {
    return new DevicePickerActivity_MembersInjector(preferencesRepositoryProvider, gsonProvider, tilesControllerProvider, modelsStoreProvider, analyticsTrackerProvider, devicePickerMashDataProvider);
  }

  /**
   * The setter writes the field directly, so the activity's field must be visible from this
   * package; a null value is stored as given.
   */
  public static void injectPreferencesRepository(
      DevicePickerActivity instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectGson(DevicePickerActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTilesController(
      DevicePickerActivity instance, TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  public static void injectModelsStore(
      DevicePickerActivity instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectAnalyticsTracker(
      DevicePickerActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDevicePickerMashData(
      DevicePickerActivity instance, DevicePickerMashData devicePickerMashData) {
    instance.devicePickerMashData = devicePickerMashData;
  }
}
