/*
 * Fills six fields of a CardContainer from Dagger providers: channel, user and core services, a
 * realtime handle, an analytics tracker and a preferences repository. The constructor, or create,
 * stores the providers; injectMembers then pulls one value from each and passes it to the matching
 * static setter, which assigns the field. Nothing is checked for null, so a provider returning
 * null leaves that field null.
 */
package com.renmevel.app.cards;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardContainer_MembersInjector implements MembersInjector<CardContainer> {
  /**
   * One provider per injected field, held so that values are only requested when injectMembers
   * runs, once per call.
   */
  private final Provider<ChannelService> channelServiceProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<Realtime> realtimeProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  public CardContainer_MembersInjector(Provider<ChannelService> channelServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<Realtime> realtimeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.realtimeProvider = realtimeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, taking the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<CardContainer> create(
      Provider<ChannelService> channelServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<Realtime> realtimeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    return new CardContainer_MembersInjector(channelServiceProvider, userServiceProvider, realtimeProvider, analyticsTrackerProvider, preferencesRepositoryProvider, renmevelCoreServiceProvider);
  }

  @Override
  public void injectMembers(CardContainer instance) {
      // Six provider lookups happen for each CardContainer injected; whether repeated calls share
      // instances depends on each provider's scope. The assignments run in this fixed order, and
      // an exception from one get leaves the later fields unset.
      injectChannelService(instance, channelServiceProvider.get());
      injectUserService(instance, userServiceProvider.get());
      injectRealtime(instance, realtimeProvider.get());
      injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
      injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
  }

  public static void injectChannelService(CardContainer instance, ChannelService channelService) {
    // Writes the field directly, so channelService must be non-private and reachable from this
    // package; the same holds for the other five setters.
    instance.channelService = channelService;
  }

  public static void injectUserService(CardContainer instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectRealtime(CardContainer instance, Realtime realtime) {
    instance.realtime = realtime;
  }

  public static void injectAnalyticsTracker(CardContainer instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferencesRepository(CardContainer instance, PreferencesRepository preferencesRepository) {
        instance.preferencesRepository = preferencesRepository;
  }

  public static void injectRenmevelCoreService(CardContainer instance, RenmevelCoreService renmevelCoreService) {
        instance.renmevelCoreService = renmevelCoreService;
  }
}
