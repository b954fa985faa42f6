/*
 * Sets the preferencesRepository field of an existing NewUserPhotoActivity from one provider. The
 * injector is built once through create or the constructor, and injectMembers is called for each
 * activity to be filled.
 */
package com.renmevel.app.userprofile;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserPhotoActivity_MembersInjector implements MembersInjector<NewUserPhotoActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public NewUserPhotoActivity_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<NewUserPhotoActivity> create(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NewUserPhotoActivity_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(NewUserPhotoActivity instance) {
    // A new get is made for each activity, so sharing depends on what the provider hands back.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(NewUserPhotoActivity instance,
      PreferencesRepository preferencesRepository) {
    // Stores the argument as is; null is not rejected.
    instance.preferencesRepository = preferencesRepository;
  }
}
