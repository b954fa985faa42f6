/*
 * Builds SignUserController objects for Dagger from six providers covering the Android context,
 * preferences, location, model storage, realtime service and analytics. get resolves every
 * provider at call time and passes the results in order to newInstance, which invokes the
 * controller's constructor. Each get call therefore builds a new controller unless a caller caches
 * it. create only stores the providers and resolves nothing.
 */
package com.renmevel.app;

import android.content.Context;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUserController_Factory implements Factory<SignUserController> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<Realtime> realtimeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public SignUserController_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ModelsStore> modelsStoreProvider, Provider<Realtime> realtimeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.realtimeProvider = realtimeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Resolution order follows the argument list, context first and analytics last. A provider that
   * throws stops the call before any controller exists.
   */
  @Override
  public SignUserController get() {
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), locationInteractorProvider.get(), modelsStoreProvider.get(), realtimeProvider.get(), analyticsTrackerProvider.get());
  }

  public static SignUserController_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ModelsStore> modelsStoreProvider, Provider<Realtime> realtimeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SignUserController_Factory(contextProvider, preferencesRepositoryProvider, locationInteractorProvider, modelsStoreProvider, realtimeProvider, analyticsTrackerProvider);
  }

  /**
   * Usable without providers: it passes its arguments to the constructor in the same order and
   * does no null checks of its own.
   */
  public static SignUserController newInstance(Context context,
      PreferencesRepository preferencesRepository, LocationInteractor locationInteractor,
      ModelsStore modelsStore, Realtime realtime, AnalyticsTracker analyticsTracker) {
    return new SignUserController(context, preferencesRepository, locationInteractor, modelsStore, realtime, analyticsTracker);
  }
}
