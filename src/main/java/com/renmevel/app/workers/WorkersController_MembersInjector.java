/*
 * A Dagger MembersInjector that sets the Gson, models-store and preferences fields of a
 * WorkersController from three providers. injectMembers pulls one value from each provider per
 * call and assigns them in a fixed order through static helpers, which can also set a single field
 * alone.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkersController_MembersInjector implements MembersInjector<WorkersController> {
  /**
   * A get() call is made on each provider for every injected instance, so sharing across
   * controllers follows the provider's scope.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public WorkersController_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<WorkersController> create(
      Provider<Gson> gsonProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new WorkersController_MembersInjector(
        gsonProvider, modelsStoreProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkersController instance) {
    // Order is Gson, models store, then preferences repository.
    injectGson(instance, gsonProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectGson(WorkersController instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectModelsStore(WorkersController instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectPreferencesRepository(
      WorkersController instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
