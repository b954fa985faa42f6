/*
 * Fills the injected fields of an existing RulesBuilderController. injectMembers reads each
 * provider once per call and hands the values to the static setters, which the factory also calls
 * directly. The setters write package-private fields, so this class has to stay in the same
 * package as the controller.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesBuilderController_MembersInjector
    implements MembersInjector<RulesBuilderController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<Gson> gsonProvider;

  public RulesBuilderController_MembersInjector(
      Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider) {
    this.userServiceProvider = userServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RulesBuilderController> create(
      Provider<UserService> userServiceProvider, Provider<Gson> gsonProvider) {
    return new RulesBuilderController_MembersInjector(userServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RulesBuilderController instance) {
    // The two fields are independent of each other, so the order of these calls does not change
    // the result.
    injectUserService(instance, userServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectUserService(RulesBuilderController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectGson(RulesBuilderController instance, Gson gson) {
    instance.gson = gson;
  }
}
