/*
 * Injects only the preferences repository into an UpdateReceiver, taking it from the provider
 * given at construction each time injectMembers runs.
 */
package com.renmevel.app.receivers;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateReceiver_MembersInjector implements MembersInjector<UpdateReceiver> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public UpdateReceiver_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<UpdateReceiver> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UpdateReceiver_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateReceiver instance) {
    // The repository is fetched at injection rather than lazily, so any cost or failure of
    // building it shows up here, before the receiver runs.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(UpdateReceiver instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
