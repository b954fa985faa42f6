/*
 * Fills the tilesController and modelsStore fields of a DevicePickActivityCards for Dagger.
 * injectMembers pulls one value from each provider and hands it to a static setter, and the
 * generated component may also call those setters directly. Apart from its two providers the
 * injector keeps no state, and it writes the tiles controller before the models store.
 */
package com.renmevel.app.cards;

import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePickActivityCards_MembersInjector implements MembersInjector<DevicePickActivityCards> {
  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  public DevicePickActivityCards_MembersInjector(
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    this.tilesControllerProvider = tilesControllerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
  }

  public static MembersInjector<DevicePickActivityCards> create(
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    return new DevicePickActivityCards_MembersInjector(tilesControllerProvider, modelsStoreProvider);
  }

  @Override
  public void injectMembers(DevicePickActivityCards instance) {
    // The providers are asked again on every call, so injecting the same activity twice can assign
    // different instances unless the providers are scoped.
    injectTilesController(instance, tilesControllerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
  }

  public static void injectTilesController(DevicePickActivityCards instance, TilesController tilesController) {
    // The field is assigned directly, so it must not be private.
    instance.tilesController = tilesController;
  }

  public static void injectModelsStore(DevicePickActivityCards instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }
}
