/*
 * Supplies a LocationService with its core service and preferences repository by writing its
 * fields after the service object has been created. The two providers are stored by the
 * constructor, or by create, which wraps it. injectMembers pulls one value from each provider,
 * core service first, and routes them through the static inject methods, which also work on their
 * own.
 */
package com.renmevel.app.location;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public LocationService_MembersInjector(
      Provider<RenmevelCoreService> renmevelCoreServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<RenmevelCoreService> renmevelCoreServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new LocationService_MembersInjector(
        renmevelCoreServiceProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // The two writes are independent of each other. If a provider's get throws, fields set before
    // it keep their new values and later ones are left untouched.
    injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectRenmevelCoreService(
      LocationService instance, RenmevelCoreService renmevelCoreService) {
    // A plain assignment to a field that must be reachable from this package. A null argument is
    // stored without any check.
    instance.renmevelCoreService = renmevelCoreService;
  }

  public static void injectPreferencesRepository(
      LocationService instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
