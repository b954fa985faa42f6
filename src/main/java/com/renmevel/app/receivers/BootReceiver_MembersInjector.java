/*
 * Injects a BootReceiver's two dependency fields from Dagger providers. The constructor or create
 * stores the providers, and injectMembers pulls from them each time a receiver instance needs
 * filling. The location interactor is handed over wrapped in a Lazy, so it is resolved only when
 * the receiver first asks for it. The preferences repository is resolved at injection time.
 */
package com.renmevel.app.receivers;

import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public BootReceiver_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.locationInteractorProvider = locationInteractorProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new BootReceiver_MembersInjector(
        locationInteractorProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // DoubleCheck.lazy calls the provider's get() at most once, on the first Lazy.get(), and
    // returns that same object afterwards.
    injectLocationInteractor(instance, DoubleCheck.lazy(locationInteractorProvider));
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectLocationInteractor(BootReceiver instance,
      Lazy<LocationInteractor> locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  public static void injectPreferencesRepository(BootReceiver instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
