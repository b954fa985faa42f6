/*
 * Builds VersionUtil by field injection: get calls the no-argument constructor, then sets
 * channelService, context and preferencesRepository through VersionUtil_MembersInjector, taking
 * each value from its provider at that moment. create stores the three providers for later use,
 * and newInstance returns a bare object with none of those fields set.
 */
package com.renmevel.util;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionUtil_Factory implements Factory<VersionUtil> {
  private final Provider<ChannelService> channelServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public VersionUtil_Factory(Provider<ChannelService> channelServiceProvider, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    this.channelServiceProvider = channelServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * The three fields are written in turn on a fresh object that is returned only after all are
   * set; a provider that throws stops the build part way and the partly filled object is dropped.
   */
  @Override
  public VersionUtil get() {  
    VersionUtil util = new VersionUtil();
    VersionUtil_MembersInjector.injectChannelService(util, channelServiceProvider.get());
    VersionUtil_MembersInjector.injectContext(util, contextProvider.get());
    VersionUtil_MembersInjector.injectPreferencesRepository(util, preferencesRepositoryProvider.get());
    return util;
  }

  public static VersionUtil_Factory create(Provider<ChannelService> channelServiceProvider, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new VersionUtil_Factory(channelServiceProvider, contextProvider, preferencesRepositoryProvider);
  }

  public static VersionUtil newInstance() {  
    return new VersionUtil();
  }
}
