/*
 * Builds RecipeInteractor2 objects from a ChannelService provider and a PreferencesRepository
 * provider. get() resolves both in constructor order and returns a new interactor each time.
 * newInstance takes values the caller has already built.
 */
package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeInteractor2_Factory implements Factory<RecipeInteractor2> {
  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public RecipeInteractor2_Factory(Provider<ChannelService> channelServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public RecipeInteractor2 get() {
    // The channel service is resolved before the repository. If it throws, the repository provider
    // is never called and no interactor is returned.
    return new RecipeInteractor2(channelServiceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static RecipeInteractor2_Factory create(Provider<ChannelService> channelServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Returns a new factory over the same two providers.
    return new RecipeInteractor2_Factory(channelServiceProvider, preferencesRepositoryProvider);
  }
  
  /** Proxies {@link RecipeInteractor2#RecipeInteractor2(ChannelService, PreferencesRepository)}. */
  public static RecipeInteractor2 newInstance(ChannelService channelService, PreferencesRepository preferencesRepository) {
    // Passes the caller's objects straight into the constructor, so no provider lookup happens.
    return new RecipeInteractor2(channelService, preferencesRepository);
  }
}
