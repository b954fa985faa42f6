/*
 * Sets the preferences repository field of a ProductDetailsAdapter from a provider held since
 * construction. injectMembers takes one instance from the provider per call and hands it to the
 * static injectPreferencesRepository, which can also be called with an object already in hand.
 */
package com.renmevel.app.cards.productdetails;

import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsAdapter_MembersInjector implements MembersInjector<ProductDetailsAdapter> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ProductDetailsAdapter_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ProductDetailsAdapter> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ProductDetailsAdapter_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailsAdapter instance) {
    // A fresh get call happens for every adapter injected, so adapters share one repository only
    // if the provider keeps returning the same object.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(
      ProductDetailsAdapter instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
