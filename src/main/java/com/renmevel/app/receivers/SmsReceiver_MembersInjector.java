/*
 * Wires an SmsReceiver with the same two dependencies as the call receiver, a preferences
 * repository and the core service. The constructor keeps one provider per field, and injectMembers
 * asks each provider for a value and writes it into the receiver.
 */
package com.renmevel.app.receivers;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsReceiver_MembersInjector implements MembersInjector<SmsReceiver> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  public SmsReceiver_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
  }

  public static MembersInjector<SmsReceiver> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RenmevelCoreService> renmevelCoreServiceProvider) {
    return new SmsReceiver_MembersInjector(preferencesRepositoryProvider,
        renmevelCoreServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceiver instance) {
    // get() runs on each injection, so two receivers injected through this object each trigger
    // their own provider lookups.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
  }

  public static void injectPreferencesRepository(SmsReceiver instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Being static, this can be called with an already resolved service, bypassing the stored
   * provider.
   */
  public static void injectRenmevelCoreService(SmsReceiver instance,
      RenmevelCoreService renmevelCoreService) {
    instance.renmevelCoreService = renmevelCoreService;
  }
}
