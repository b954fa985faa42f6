/*
 * Sets the single location interactor field of a LocationReceiver2, resolving the stored provider
 * anew on every injectMembers call.
 */
package com.renmevel.app.receivers;

import com.renmevel.services.LocationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationReceiver2_MembersInjector implements MembersInjector<LocationReceiver2> {
  private final Provider<LocationInteractor> locationInteractorProvider;

  public LocationReceiver2_MembersInjector(
      Provider<LocationInteractor> locationInteractorProvider) {
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<LocationReceiver2> create(
      Provider<LocationInteractor> locationInteractorProvider) {
    return new LocationReceiver2_MembersInjector(locationInteractorProvider);
  }

  @Override
  public void injectMembers(LocationReceiver2 instance) {
    // Unlike the boot receiver, this receiver gets the interactor itself rather than a Lazy
    // wrapper, so it is built at injection time; whether it is a shared instance depends on the
    // provider's binding.
    injectLocationInteractor(instance, locationInteractorProvider.get());
  }

  public static void injectLocationInteractor(LocationReceiver2 instance,
      LocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }
}
