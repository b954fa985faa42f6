/*
 * Fills the navigator, tilesController and modelsStore fields of an existing TilesHolder from
 * three providers. It follows the same pattern as the fragment injector, with two members fewer. A
 * caller builds it with create or the constructor, then calls injectMembers once for each holder.
 * A static inject method sets a single field without touching the others.
 */
package com.renmevel.app.tiles;

import com.renmevel.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TilesHolder_MembersInjector implements MembersInjector<TilesHolder> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  public TilesHolder_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    this.navigatorProvider = navigatorProvider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.modelsStoreProvider = modelsStoreProvider;
  }

  public static MembersInjector<TilesHolder> create(
      Provider<Navigator> navigatorProvider,
      Provider<TilesController> tilesControllerProvider,
      Provider<ModelsStore> modelsStoreProvider) {
    return new TilesHolder_MembersInjector(
        navigatorProvider, tilesControllerProvider, modelsStoreProvider);
  }

  @Override
  public void injectMembers(TilesHolder instance) {
    // A fresh get is made for every holder, so whether holders share a ModelsStore or
    // TilesController depends only on what the provider returns. An exception from one get leaves
    // the later fields unset.
    injectNavigator(instance, navigatorProvider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
  }

  public static void injectNavigator(TilesHolder instance, Navigator navigator) {
    // A direct field write, with no null check and no copy of the argument.
    instance.navigator = navigator;
  }

  public static void injectTilesController(TilesHolder instance, TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  public static void injectModelsStore(TilesHolder instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }
}
