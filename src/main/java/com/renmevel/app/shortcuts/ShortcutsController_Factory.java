/*
 * Builds a ShortcutsController with its no-argument constructor and then fills three service
 * fields through the matching member injector's static setters. Two of these fields are
 * UserService values taken from separate providers. Each get returns a controller with every field
 * set.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsController_Factory implements Factory<ShortcutsController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  /**
   * This is a second UserService provider, kept apart from userServiceProvider so that the
   * userServiceMock field can receive a different binding.
   */
  private final Provider<UserService> userServiceMockProvider;

  public ShortcutsController_Factory(Provider<UserService> userServiceProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider, Provider<UserService> userServiceMockProvider) {
    this.userServiceProvider = userServiceProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
    this.userServiceMockProvider = userServiceMockProvider;
  }

  @Override
  public ShortcutsController get() {
    // The fields are set only after construction, so nothing that runs inside
    // ShortcutsController's constructor can see them.
    ShortcutsController instance = newInstance();
    ShortcutsController_MembersInjector.injectUserService(instance, userServiceProvider.get());
    ShortcutsController_MembersInjector.injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
    ShortcutsController_MembersInjector.injectUserServiceMock(instance, userServiceMockProvider.get());
    return instance;
  }

  public static ShortcutsController_Factory create(Provider<UserService> userServiceProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider, Provider<UserService> userServiceMockProvider) {
    return new ShortcutsController_Factory(userServiceProvider, renmevelCoreServiceProvider, userServiceMockProvider);
  }

  /**
   * Returns a controller with none of its service fields set; the caller must inject them before
   * use.
   */
  public static ShortcutsController newInstance() {
    return new ShortcutsController();
  }
}
