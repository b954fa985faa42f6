/*
 * Sets the navigator and models store fields of an existing TileControlHolder from two providers.
 * The holder receives its dependencies after construction rather than through its constructor.
 */
package com.renmevel.app.tiles;

import com.renmevel.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileControlHolder_MembersInjector implements MembersInjector<TileControlHolder> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  public TileControlHolder_MembersInjector(Provider<Navigator> navigatorProvider, Provider<ModelsStore> modelsStoreProvider) {
    this.navigatorProvider = navigatorProvider;
    this.modelsStoreProvider = modelsStoreProvider;
  }

  public static MembersInjector<TileControlHolder> create(Provider<Navigator> navigatorProvider, Provider<ModelsStore> modelsStoreProvider) {
    return new TileControlHolder_MembersInjector(navigatorProvider, modelsStoreProvider);
  }

  @Override
  public void injectMembers(TileControlHolder instance) {
    // The navigator is set before the models store, and both fields are overwritten on each call.
    injectNavigator(instance, navigatorProvider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
  }

  /**
   * Assigns the given value directly, so callers holding a Navigator can skip the provider.
   */
  public static void injectNavigator(TileControlHolder instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectModelsStore(TileControlHolder instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }
}
