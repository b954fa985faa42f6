/*
 * Fills the five dependency fields of an existing TilesFragment by asking each held provider for
 * one value and writing it straight into the matching field. A caller builds the injector once
 * through create or the constructor and then calls injectMembers on each fragment to be filled.
 * The static inject methods set a single field and can also be called on their own. This code
 * passes nothing to the fragment's constructor, so the fields it handles hold only their defaults
 * until injectMembers or the matching inject method has run.
 */
package com.renmevel.app.tiles;

import com.renmevel.Navigator;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TilesFragment_MembersInjector implements MembersInjector<TilesFragment> {
  /**
   * Providers are stored, not their values, so a value is fetched only when a fragment is filled.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserPreferences2> userPreferences2Provider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  public TilesFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserPreferences2> userPreferences2Provider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.userPreferences2Provider = userPreferences2Provider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
  }

  /**
   * Does the same as the constructor; both take the providers in the same order as injectMembers
   * uses them.
   */
  public static MembersInjector<TilesFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserPreferences2> userPreferences2Provider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    return new TilesFragment_MembersInjector(
        preferencesRepositoryProvider,
        navigatorProvider,
        userPreferences2Provider,
        tilesControllerProvider,
        modelsStoreProvider);
  }

  @Override
  public void injectMembers(TilesFragment instance) {
    // Each provider is asked once per call, so a provider that builds a new object on every get
    // gives each fragment its own instance. Fields are set in the order listed, and if one get
    // throws, the fields after it are left untouched.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserPreferences2(instance, userPreferences2Provider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
  }

  public static void injectPreferencesRepository(
      TilesFragment instance, PreferencesRepository preferencesRepository) {
    // Writes the field directly, so the field must be visible from this package. A null value is
    // stored as given, with no check.
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectNavigator(TilesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserPreferences2(TilesFragment instance, UserPreferences2 userPreferences2) {
    instance.userPreferences2 = userPreferences2;
  }

  public static void injectTilesController(TilesFragment instance, TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  public static void injectModelsStore(TilesFragment instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }
}
