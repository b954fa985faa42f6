/*
 * Fills the preferencesRepository field of an already constructed AzureNotificationsHandler.
 * injectMembers takes one value from the provider and passes it to the static injector, which
 * assigns the field directly. That field therefore cannot be private, because this class writes it
 * from outside the handler within the same package.
 */
package com.renmevel.app.notifications;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AzureNotificationsHandler_MembersInjector implements MembersInjector<AzureNotificationsHandler> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AzureNotificationsHandler_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AzureNotificationsHandler> create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AzureNotificationsHandler_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(AzureNotificationsHandler instance) {
    // get() is called again on every injection, so handlers share one repository only if the
    // provider returns a shared instance.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(AzureNotificationsHandler instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
