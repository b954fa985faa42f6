/*
 * Builds GroupsInteractor objects for Dagger by constructor injection: get takes a Context and a
 * UserService from its providers and passes them to the constructor, while newInstance does the
 * same with values the caller already holds.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsInteractor_Factory implements Factory<GroupsInteractor> {
  private final Provider<Context> contextProvider;
  private final Provider<UserService> userServiceProvider;

  public GroupsInteractor_Factory(Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {  
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Both providers are asked again on each call and a new GroupsInteractor is returned every time,
   * so sharing of the arguments depends on the providers.
   */
  @Override
  public GroupsInteractor get() {  
    return new GroupsInteractor(contextProvider.get(), userServiceProvider.get());
  }

  public static GroupsInteractor_Factory create(Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {  
    return new GroupsInteractor_Factory(contextProvider, userServiceProvider);
  }

  public static GroupsInteractor newInstance(Context context, UserService userService) {  
    return new GroupsInteractor(context, userService);
  }
}
