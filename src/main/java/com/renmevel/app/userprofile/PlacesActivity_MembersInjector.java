/*
 * Fills the userService and locationInteractor fields of an existing PlacesActivity from two
 * providers. injectMembers makes one get call per provider for each activity, and the static
 * inject methods set one field each. The injector is built once through create or the constructor.
 */
package com.renmevel.app.userprofile;

import com.renmevel.services.LocationInteractor;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesActivity_MembersInjector implements MembersInjector<PlacesActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public PlacesActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<PlacesActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new PlacesActivity_MembersInjector(userServiceProvider, locationInteractorProvider);
  }

  @Override
  public void injectMembers(PlacesActivity instance) {
    // userService is set first. If its provider throws, locationInteractor stays unset.
    injectUserService(instance, userServiceProvider.get());
    injectLocationInteractor(instance, locationInteractorProvider.get());
  }

  public static void injectUserService(PlacesActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectLocationInteractor(
      PlacesActivity instance, LocationInteractor locationInteractor) {
    // A plain field write, with no check on the value.
    instance.locationInteractor = locationInteractor;
  }
}
