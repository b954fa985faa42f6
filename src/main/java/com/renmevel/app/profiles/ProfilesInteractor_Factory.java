/*
 * Builds ProfilesInteractor objects. It stores providers for ChannelService, UserService,
 * PreferencesRepository and Gson. get() resolves each once, in constructor order, and passes them
 * to a new ProfilesInteractor. newInstance accepts values the caller has already built.
 * BundleInteractor, ProfilesPresenter and RecipeCardsActivity all depend on the result.
 */
package com.renmevel.app.profiles;

import com.google.gson.Gson;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesInteractor_Factory implements Factory<ProfilesInteractor> {
  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ProfilesInteractor_Factory(Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Gson> gsonProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfilesInteractor get() {
    // Unlike NotificationsInteractor's factory, this one resolves UserService eagerly, so building
    // a ProfilesInteractor also builds or fetches a UserService. A new interactor comes back on
    // every call unless the caller caches it.
    return new ProfilesInteractor(channelServiceProvider.get(), userServiceProvider.get(), preferencesRepositoryProvider.get(), gsonProvider.get());
  }

  public static ProfilesInteractor_Factory create(Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Gson> gsonProvider) {
    // create matches the constructor. Every call gives a new factory over the same providers.
    return new ProfilesInteractor_Factory(channelServiceProvider, userServiceProvider, preferencesRepositoryProvider, gsonProvider);
  }
  
  /** Proxies {@link ProfilesInteractor#ProfilesInteractor(ChannelService, UserService, PreferencesRepository, Gson)}. */
  public static ProfilesInteractor newInstance(ChannelService channelService, UserService userService, PreferencesRepository preferencesRepository, Gson gson) {
    // No provider is called here, so the caller supplies a ready Gson and the other three
    // services.
    return new ProfilesInteractor(channelService, userService, preferencesRepository, gson);
  }
}
