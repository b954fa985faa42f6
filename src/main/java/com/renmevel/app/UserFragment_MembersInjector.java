/*
 * Sets the preferences repository, sign-user controller and navigator on a UserFragment from
 * Dagger providers stored at construction. injectMembers resolves each provider once per call and
 * assigns the results through static setters that write the fragment's fields directly.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SignUserController> signUserControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  public UserFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SignUserController> signUserControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.signUserControllerProvider = signUserControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SignUserController> signUserControllerProvider,
      Provider<Navigator> navigatorProvider) {
    return new UserFragment_MembersInjector(preferencesRepositoryProvider, signUserControllerProvider, navigatorProvider);
  }

  /**
   * Unlike in LauncherActivity, the controller here is resolved eagerly, so it exists as soon as
   * injection runs rather than on first use.
   */
  @Override
  public void injectMembers(UserFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectSignUserController(instance, signUserControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPreferencesRepository(UserFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Stores the controller as given; whether fragments share one instance depends on the binding
   * behind the provider.
   */
  public static void injectSignUserController(UserFragment instance,
      SignUserController signUserController) {
    instance.signUserController = signUserController;
  }

  public static void injectNavigator(UserFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
