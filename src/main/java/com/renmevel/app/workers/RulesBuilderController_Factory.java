/*
 * Creates RulesBuilderController objects for Dagger. get calls the no-argument constructor and
 * then sets the userService and gson fields through RulesBuilderController_MembersInjector,
 * pulling new values from the providers each time.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesBuilderController_Factory implements Factory<RulesBuilderController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<Gson> gsonProvider;

  public RulesBuilderController_Factory(
      Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider) {
    this.userServiceProvider = userServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RulesBuilderController get() {
    RulesBuilderController instance = new RulesBuilderController();
    RulesBuilderController_MembersInjector.injectUserService(
        instance, userServiceProvider.get());
    RulesBuilderController_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static RulesBuilderController_Factory create(
      Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider) {
    return new RulesBuilderController_Factory(userServiceProvider, gsonProvider);
  }

  /**
   * Returns a controller whose userService and gson are still unset. Those fields must be injected
   * before createShortcut or editShortcut is used, because both methods dereference them.
   */
  public static RulesBuilderController newInstance() {
    return new RulesBuilderController();
  }
}
