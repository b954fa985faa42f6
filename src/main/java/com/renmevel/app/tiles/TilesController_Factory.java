/*
 * Builds a TilesController by passing nine collaborators to its constructor. These include the
 * realtime, channel, user and CDN services, preferences, a Gson instance, analytics, and the
 * groups and profiles interactors. The factory stores one provider per argument. get reads all of
 * them in constructor order and returns a new controller each time. Because every dependency goes
 * through the constructor, the controller needs no member injector.
 */
package com.renmevel.app.tiles;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.profiles.ProfilesInteractor;
import com.renmevel.services.GroupsInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesController_Factory implements Factory<TilesController> {
  /**
   * Each provider field corresponds to exactly one constructor parameter, in the same position as
   * in newInstance.
   */
  private final Provider<Realtime> realtimeProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CdnService> cdnServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the Gson instance the controller receives; how it is configured is decided by
   * whatever binds this provider.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GroupsInteractor> groupsInteractorProvider;

  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  /**
   * The constructor only stores the providers and reads none of them, so building the factory
   * creates no dependencies.
   */
  public TilesController_Factory(Provider<Realtime> realtimeProvider, Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<CdnService> cdnServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Gson> gsonProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GroupsInteractor> groupsInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    this.realtimeProvider = realtimeProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.cdnServiceProvider = cdnServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.groupsInteractorProvider = groupsInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
  }

  @Override
  public TilesController get() {
    // All nine providers are read on every call. If one of them throws, no controller is created,
    // and any values already fetched are simply dropped.
    return newInstance(realtimeProvider.get(), channelServiceProvider.get(), userServiceProvider.get(), cdnServiceProvider.get(), preferencesRepositoryProvider.get(), gsonProvider.get(), analyticsTrackerProvider.get(), groupsInteractorProvider.get(), profilesInteractorProvider.get());
  }

  /**
   * Wraps the providers in a new factory. Unlike ModelsStore_Factory, no instance is shared,
   * because each call may pass different providers.
   */
  public static TilesController_Factory create(Provider<Realtime> realtimeProvider, Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<CdnService> cdnServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Gson> gsonProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GroupsInteractor> groupsInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    return new TilesController_Factory(realtimeProvider, channelServiceProvider, userServiceProvider, cdnServiceProvider, preferencesRepositoryProvider, gsonProvider, analyticsTrackerProvider, groupsInteractorProvider, profilesInteractorProvider);
  }

  /**
   * Lets a caller construct the controller from values it already holds. The argument order here
   * must stay identical to the constructor's and to the order used in get.
   */
  public static TilesController newInstance(Realtime realtime, ChannelService channelService,
      UserService userService, CdnService cdnService, PreferencesRepository preferencesRepository,
      Gson gson, AnalyticsTracker analyticsTracker, GroupsInteractor groupsInteractor,
      ProfilesInteractor profilesInteractor) {
    return new TilesController(realtime, channelService, userService, cdnService, preferencesRepository, gson, analyticsTracker, groupsInteractor, profilesInteractor);
  }
}
