/*
 * Builds BundleInteractor objects from four providers held since construction. get() resolves all
 * of them eagerly, in constructor order, and passes them to a new interactor. newInstance takes
 * values the caller has already built.
 */
package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleInteractor_Factory implements Factory<BundleInteractor> {
  private final Provider<ChannelService> channelServiceProvider;

  /**
   * ProfilesInteractor has dependencies of its own: ChannelService, UserService,
   * PreferencesRepository and Gson. Resolving it here can therefore resolve a second
   * ChannelService and PreferencesRepository, unless those bindings return shared instances.
   */
  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  private final Provider<Realtime> realtimeProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public BundleInteractor_Factory(Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.realtimeProvider = realtimeProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public BundleInteractor get() {
    // Arguments are resolved left to right. An exception from one provider stops the later ones
    // and means no interactor is created.
    return new BundleInteractor(channelServiceProvider.get(), profilesInteractorProvider.get(), realtimeProvider.get(), preferencesRepositoryProvider.get());
  }

  public static BundleInteractor_Factory create(Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Every call creates a new factory. The same provider objects are kept, not copied.
    return new BundleInteractor_Factory(channelServiceProvider, profilesInteractorProvider, realtimeProvider, preferencesRepositoryProvider);
  }
  
  /** Proxies {@link BundleInteractor#BundleInteractor(ChannelService, ProfilesInteractor, Realtime, PreferencesRepository)}. */
  public static BundleInteractor newInstance(ChannelService channelService, ProfilesInteractor profilesInteractor, Realtime realtime, PreferencesRepository preferencesRepository) {
    // Bypasses the providers, so no dependency is created or looked up here.
    return new BundleInteractor(channelService, profilesInteractor, realtime, preferencesRepository);
  }
}
