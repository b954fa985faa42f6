/*
 * Assigns the userService, renmevelCoreService and userServiceMock fields of a
 * ShortcutsController. The factory calls the static setters directly after construction.
 * injectMembers does the same for an existing instance by reading each provider. Both paths set
 * the three fields in the same order.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutsController_MembersInjector implements MembersInjector<ShortcutsController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RenmevelCoreService> renmevelCoreServiceProvider;

  /**
   * This provider has the same type as userServiceProvider but is held separately, so two
   * different UserService bindings can reach the controller.
   */
  private final Provider<UserService> userServiceMockProvider;

  public ShortcutsController_MembersInjector(Provider<UserService> userServiceProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider, Provider<UserService> userServiceMockProvider) {
    this.userServiceProvider = userServiceProvider;
    this.renmevelCoreServiceProvider = renmevelCoreServiceProvider;
    this.userServiceMockProvider = userServiceMockProvider;
  }

  public static MembersInjector<ShortcutsController> create(Provider<UserService> userServiceProvider, Provider<RenmevelCoreService> renmevelCoreServiceProvider, Provider<UserService> userServiceMockProvider) {
    return new ShortcutsController_MembersInjector(userServiceProvider, renmevelCoreServiceProvider, userServiceMockProvider);
  }

  @Override
  public void injectMembers(ShortcutsController instance) {
    // Each call reads every provider afresh, in the order userService, core service, then mock,
    // and overwrites whatever values the fields held before.
    injectUserService(instance, userServiceProvider.get());
    injectRenmevelCoreService(instance, renmevelCoreServiceProvider.get());
    injectUserServiceMock(instance, userServiceMockProvider.get());
  }

  /**
   * Writes the field directly with the value given; a caller that already holds the service needs
   * no provider.
   */
  public static void injectUserService(ShortcutsController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectRenmevelCoreService(ShortcutsController instance,
      RenmevelCoreService renmevelCoreService) {
    instance.renmevelCoreService = renmevelCoreService;
  }

  /**
   * Fills userServiceMock, which is kept separate from userService even though both have the same
   * type.
   */
  public static void injectUserServiceMock(ShortcutsController instance,
      UserService userServiceMock) {
    instance.userServiceMock = userServiceMock;
  }
}
