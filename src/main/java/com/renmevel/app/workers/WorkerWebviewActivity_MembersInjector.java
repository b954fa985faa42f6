/*
 * A Dagger MembersInjector that fills the location, models-store and preferences fields of a
 * WorkerWebviewActivity from three providers. injectMembers asks each provider for a value on
 * every call, in a fixed order, and writes it through a static helper. Each helper can also be
 * called on its own to set a single field.
 */
package com.renmevel.app.workers;

import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerWebviewActivity_MembersInjector implements MembersInjector<WorkerWebviewActivity> {
  /**
   * Each provider is queried on every injectMembers call, so whether repeated injections share one
   * object depends on how that provider is scoped.
   */
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public WorkerWebviewActivity_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.locationInteractorProvider = locationInteractorProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Static factory that behaves the same as the constructor and returns the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<WorkerWebviewActivity> create(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new WorkerWebviewActivity_MembersInjector(
        locationInteractorProvider, modelsStoreProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkerWebviewActivity instance) {
    // Fields are set in declaration order: location interactor, models store, then preferences
    // repository.
    injectLocationInteractor(instance, locationInteractorProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a null argument leaves the field null.
   */
  public static void injectLocationInteractor(
      WorkerWebviewActivity instance, LocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  public static void injectModelsStore(
      WorkerWebviewActivity instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectPreferencesRepository(
      WorkerWebviewActivity instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
