/*
 * Fills seven fields of an InterfaceActivity with dependencies taken from Dagger providers. The
 * constructor or the static create stores one Provider per dependency. injectMembers then calls
 * get() on each provider and passes the value to a matching static inject method, which assigns
 * the activity field. Those static methods can also be called alone to set a single field. Fields
 * are filled in the fixed order written in injectMembers.
 */
package com.renmevel.app;

import com.google.gson.Gson;
import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.InterfacePresenter2;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterfaceActivity_MembersInjector implements MembersInjector<InterfaceActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each provider again.
   * Whether that returns a new or a shared object depends on how the provider is scoped.
   */
  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<InterfacePresenter2> interfacePresenter2Provider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Realtime> realtimeProvider;

  public InterfaceActivity_MembersInjector(
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<InterfacePresenter2> interfacePresenter2Provider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Realtime> realtimeProvider) {
    this.modelsStoreProvider = modelsStoreProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.interfacePresenter2Provider = interfacePresenter2Provider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.realtimeProvider = realtimeProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. It returns the injector typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<InterfaceActivity> create(
      Provider<ModelsStore> modelsStoreProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<InterfacePresenter2> interfacePresenter2Provider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Realtime> realtimeProvider) {
    return new InterfaceActivity_MembersInjector(
        modelsStoreProvider,
        preferencesRepositoryProvider,
        gsonProvider,
        interfacePresenter2Provider,
        navigatorProvider,
        analyticsTrackerProvider,
        realtimeProvider);
  }

  /**
   * Each provider's get() is called once per call, in the order below. If a get() throws, the
   * fields assigned before it keep their new values and the later ones are left unchanged. A null
   * instance fails at the first assignment, after modelsStoreProvider.get() has already run.
   */
  @Override
  public void injectMembers(InterfaceActivity instance) {
    injectModelsStore(instance, modelsStoreProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectInterfacePresenter2(instance, interfacePresenter2Provider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectRealtime(instance, realtimeProvider.get());
  }

  /**
   * Assigns the field directly, so InterfaceActivity must declare it non-private and this class
   * must stay in the same package.
   */
  public static void injectModelsStore(InterfaceActivity instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectPreferencesRepository(InterfaceActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectGson(InterfaceActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectInterfacePresenter2(InterfaceActivity instance,
      InterfacePresenter2 interfacePresenter2) {
    instance.interfacePresenter2 = interfacePresenter2;
  }

  public static void injectNavigator(InterfaceActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsTracker(InterfaceActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Last step of injectMembers. Like the other setters, it overwrites any value already in the
   * field without checking it.
   */
  public static void injectRealtime(InterfaceActivity instance, Realtime realtime) {
    instance.realtime = realtime;
  }
}
