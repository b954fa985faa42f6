/*
 * Sets the models store, analytics tracker and user service of an existing TileGroupsFragment from
 * three providers. The fragment is built elsewhere and gets its dependencies after construction
 * through injectMembers or the static setters.
 */
package com.renmevel.app.tiles;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileGroupsFragment_MembersInjector implements MembersInjector<TileGroupsFragment> {
  /**
   * Any sharing of the store with EditGroupActivity and TileControlHolder depends on this
   * provider's scope.
   */
  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserService> userServiceProvider;

  public TileGroupsFragment_MembersInjector(Provider<ModelsStore> modelsStoreProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserService> userServiceProvider) {
    this.modelsStoreProvider = modelsStoreProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<TileGroupsFragment> create(Provider<ModelsStore> modelsStoreProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserService> userServiceProvider) {
    return new TileGroupsFragment_MembersInjector(modelsStoreProvider, analyticsTrackerProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(TileGroupsFragment instance) {
    // The order is store, tracker, then user service, and each provider is read once per
    // injection.
    injectModelsStore(instance, modelsStoreProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes the field as given, with no null check.
   */
  public static void injectModelsStore(TileGroupsFragment instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectAnalyticsTracker(TileGroupsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The same direct assignment, used when a caller already holds the UserService.
   */
  public static void injectUserService(TileGroupsFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
