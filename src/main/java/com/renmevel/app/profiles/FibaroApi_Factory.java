/*
 * Builds FibaroApi objects. It stores four providers: Scheduler, Realtime, PreferencesRepository
 * and RecipeInteractor. get() resolves all four at once, in constructor order, and passes them to
 * a new FibaroApi. newInstance accepts values the caller has already built.
 */
package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FibaroApi_Factory implements Factory<FibaroApi> {
  /**
   * This is an unqualified Provider<Scheduler>, the same type BundleCardsActivity stores as
   * mainScheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Realtime> realtimeProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RecipeInteractor> recipeInteractorProvider;

  public FibaroApi_Factory(Provider<Scheduler> schedulerProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<RecipeInteractor> recipeInteractorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.realtimeProvider = realtimeProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.recipeInteractorProvider = recipeInteractorProvider;
  }

  @Override
  public FibaroApi get() {
    // Calling get() twice gives two FibaroApi objects. Whether they share dependencies depends on
    // each binding's scope. A provider that throws stops the remaining ones from running.
    return new FibaroApi(schedulerProvider.get(), realtimeProvider.get(), preferencesRepositoryProvider.get(), recipeInteractorProvider.get());
  }

  public static FibaroApi_Factory create(Provider<Scheduler> schedulerProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<RecipeInteractor> recipeInteractorProvider) {
    return new FibaroApi_Factory(schedulerProvider, realtimeProvider, preferencesRepositoryProvider, recipeInteractorProvider);
  }
  
  /** Proxies {@link FibaroApi#FibaroApi(Scheduler, Realtime, PreferencesRepository, RecipeInteractor)}. */
  public static FibaroApi newInstance(Scheduler scheduler, Realtime realtime, PreferencesRepository preferencesRepository, RecipeInteractor recipeInteractor) {
    // Uses the caller's values unchanged, with no provider involved.
    return new FibaroApi(scheduler, realtime, preferencesRepository, recipeInteractor);
  }
}
