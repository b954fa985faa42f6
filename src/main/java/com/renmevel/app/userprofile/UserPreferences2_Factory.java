/*
 * Builds UserPreferences2 objects from a repository, a user service and a Context, each taken from
 * its own provider. get asks all three providers every time and calls the constructor, so every
 * call returns a new UserPreferences2 unless something outside wraps this factory. newInstance
 * does the same with values the caller already holds.
 */
package com.renmevel.app.userprofile;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferences2_Factory implements Factory<UserPreferences2> {
  private final Provider<PreferencesRepository> repositoryProvider;

  private final Provider<UserService> serviceProvider;

  private final Provider<Context> contextProvider;

  public UserPreferences2_Factory(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<UserService> serviceProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences2 get() {
    // Arguments are fetched in constructor order: repository, service, context. A failure in an
    // earlier get stops the later ones.
    return new UserPreferences2(repositoryProvider.get(), serviceProvider.get(), contextProvider.get());
  }

  public static UserPreferences2_Factory create(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<UserService> serviceProvider,
      Provider<Context> contextProvider) {
    return new UserPreferences2_Factory(repositoryProvider, serviceProvider, contextProvider);
  }

  /**
   * Skips the providers entirely and passes the three values to the constructor unchanged.
   */
  public static UserPreferences2 newInstance(
      PreferencesRepository repository, UserService service, Context context) {
    return new UserPreferences2(repository, service, context);
  }
}
