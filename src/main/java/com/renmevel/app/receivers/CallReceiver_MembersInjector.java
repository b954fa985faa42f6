/*
 * Fills a CallReceiver's preferences repository and core service fields. The providers are kept
 * from construction, and each injectMembers call resolves both and assigns them through the static
 * inject methods, which can also set one field on its own.
 */
package com.renmevel.app.receivers;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallReceiver_MembersInjector implements MembersInjector<CallReceiver> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  public CallReceiver_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
  }

  public static MembersInjector<CallReceiver> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    return new CallReceiver_MembersInjector(preferencesRepositoryProvider,
        renmevelCoreServiceProvider);
  }

  @Override
  public void injectMembers(CallReceiver instance) {
    // Both providers are resolved eagerly in this order; if the second get() throws, the first
    // field stays set on the receiver.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
  }

  /**
   * Writes the non-private field directly, so a null instance fails with a NullPointerException.
   */
  public static void injectPreferencesRepository(CallReceiver instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectRenmevelCoreService(CallReceiver instance,
      RenmevelCoreService renmevelCoreService) {
    instance.renmevelCoreService = renmevelCoreService;
  }
}
