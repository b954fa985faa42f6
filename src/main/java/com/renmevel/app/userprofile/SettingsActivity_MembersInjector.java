/*
 * Sets the preferencesRepository and userService fields of an existing SettingsActivity, taking
 * one value from each of two providers. Callers build the injector with create or the constructor
 * and call injectMembers for each activity. Each static inject method sets only its own field and
 * does not touch the other.
 */
package com.renmevel.app.userprofile;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public SettingsActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new SettingsActivity_MembersInjector(preferencesRepositoryProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The repository is fetched and stored before the service. An exception from the first get
    // skips the second field.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectPreferencesRepository(
      SettingsActivity instance, PreferencesRepository preferencesRepository) {
    // Stores the value directly, null included.
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectUserService(SettingsActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
