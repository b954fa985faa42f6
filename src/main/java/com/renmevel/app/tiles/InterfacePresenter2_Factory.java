/*
 * Builds an InterfacePresenter2 by passing five constructor arguments: the preferences repository,
 * an Android Context, two remote services and the Realtime service. Each get reads every provider
 * anew and returns a new presenter. create only wraps the providers, and newInstance is the point
 * where construction actually happens.
 */
package com.renmevel.app.tiles;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfacePresenter2_Factory implements Factory<InterfacePresenter2> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies an Android Context; which context (application or activity) depends on the binding
   * behind this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RenmevelApiService> renmevelApiServiceProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<Realtime> realtimeProvider;

  public InterfacePresenter2_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Context> contextProvider, Provider<RenmevelApiService> renmevelApiServiceProvider, Provider<ChannelService> channelServiceProvider, Provider<Realtime> realtimeProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.contextProvider = contextProvider;
    this.renmevelApiServiceProvider = renmevelApiServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.realtimeProvider = realtimeProvider;
  }

  @Override
  public InterfacePresenter2 get() {
    // The providers are read left to right in constructor order, so a provider that fails stops
    // the build before the later ones are read.
    return newInstance(preferencesRepositoryProvider.get(), contextProvider.get(), renmevelApiServiceProvider.get(), channelServiceProvider.get(), realtimeProvider.get());
  }

  public static InterfacePresenter2_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Context> contextProvider, Provider<RenmevelApiService> renmevelApiServiceProvider, Provider<ChannelService> channelServiceProvider, Provider<Realtime> realtimeProvider) {
    return new InterfacePresenter2_Factory(preferencesRepositoryProvider, contextProvider, renmevelApiServiceProvider, channelServiceProvider, realtimeProvider);
  }

  /**
   * This is the only place that calls the constructor. If the constructor's parameter list
   * changes, this method, get and the provider fields must all change with it.
   */
  public static InterfacePresenter2 newInstance(PreferencesRepository preferencesRepository,
      Context context, RenmevelApiService renmevelApiService, ChannelService channelService,
      Realtime realtime) {
    return new InterfacePresenter2(preferencesRepository, context, renmevelApiService, channelService, realtime);
  }
}
