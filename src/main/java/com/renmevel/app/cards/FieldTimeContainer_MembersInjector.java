/*
 * Sets the preferencesRepository field of a FieldTimeContainer for Dagger, asking its provider for
 * a value on each injectMembers call.
 */
package com.renmevel.app.cards;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldTimeContainer_MembersInjector implements MembersInjector<FieldTimeContainer> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FieldTimeContainer_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<FieldTimeContainer> create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FieldTimeContainer_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(FieldTimeContainer instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(FieldTimeContainer instance, PreferencesRepository preferencesRepository) {
    // Assigning the field directly requires it to be non-private, and a null argument simply
    // stores null.
    instance.preferencesRepository = preferencesRepository;
  }
}
