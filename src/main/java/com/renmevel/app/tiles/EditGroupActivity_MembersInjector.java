/*
 * Sets four dependencies on an existing EditGroupActivity: the models store, the tiles controller,
 * the user service and the analytics tracker. injectMembers reads each provider once per call and
 * passes the value to a static setter. Callers can also use those setters on their own. The
 * TileControlHolder and TileGroupsFragment injectors take a ModelsStore provider of the same kind.
 */
package com.renmevel.app.tiles;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupActivity_MembersInjector implements MembersInjector<EditGroupActivity> {
  /**
   * Whether the activity shares one ModelsStore with the fragment and holders depends on how this
   * provider is scoped.
   */
  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<TilesController> tilesControllerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EditGroupActivity_MembersInjector(Provider<ModelsStore> modelsStoreProvider, Provider<TilesController> tilesControllerProvider, Provider<UserService> userServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.modelsStoreProvider = modelsStoreProvider;
    this.tilesControllerProvider = tilesControllerProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<EditGroupActivity> create(Provider<ModelsStore> modelsStoreProvider, Provider<TilesController> tilesControllerProvider, Provider<UserService> userServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new EditGroupActivity_MembersInjector(modelsStoreProvider, tilesControllerProvider, userServiceProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(EditGroupActivity instance) {
    // Runs in a fixed order: store, controller, user service, tracker. Every field is overwritten
    // even if it was already set.
    injectModelsStore(instance, modelsStoreProvider.get());
    injectTilesController(instance, tilesControllerProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Each setter assigns the value it is given, null included, with no checks.
   */
  public static void injectModelsStore(EditGroupActivity instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectTilesController(EditGroupActivity instance,
      TilesController tilesController) {
    instance.tilesController = tilesController;
  }

  public static void injectUserService(EditGroupActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAnalyticsTracker(EditGroupActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
