/*
 * Fills the channel service, user service and preferences repository fields of a
 * ProductDetailsActivity that already exists. The three Provider objects are held from
 * construction, and create is just another way to call the constructor. Each injectMembers call
 * asks every provider for one instance and passes it to a static inject method that does a plain
 * field write. The static methods can also be called directly with ready objects, skipping the
 * providers.
 */
package com.renmevel.app.cards.productdetails;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<ChannelService> channelServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(
      Provider<ChannelService> channelServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ProductDetailsActivity_MembersInjector(
        channelServiceProvider, userServiceProvider, preferencesRepositoryProvider);
  }

  /**
   * Calls get on each provider once per call, in the order channel, user, preferences. Whether two
   * injected activities share an instance depends on what each provider returns on repeated get
   * calls.
   */
  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    injectChannelService(instance, channelServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectChannelService(
      ProductDetailsActivity instance, ChannelService channelService) {
    // A direct assignment, so the target field must not be private. No null check is made, and a
    // null argument is stored as is.
    instance.channelService = channelService;
  }

  public static void injectUserService(
      ProductDetailsActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPreferencesRepository(
      ProductDetailsActivity instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
