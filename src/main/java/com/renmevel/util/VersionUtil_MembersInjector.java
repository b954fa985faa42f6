/*
 * Sets the channelService, context and preferencesRepository fields on an existing VersionUtil.
 * injectMembers pulls one value from each of the three providers in that order and passes it to
 * the matching static setter; the factory calls the same setters directly after construction, so
 * both routes leave the object in the same state.
 */
package com.renmevel.util;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionUtil_MembersInjector implements MembersInjector<VersionUtil> {
  private final Provider<ChannelService> channelServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public VersionUtil_MembersInjector(Provider<ChannelService> channelServiceProvider, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    this.channelServiceProvider = channelServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * Injecting into an object that already holds values overwrites all three fields with fresh
   * provider results.
   */
  @Override
  public void injectMembers(VersionUtil instance) {  
    injectChannelService(instance, channelServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static MembersInjector<VersionUtil> create(Provider<ChannelService> channelServiceProvider, Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new VersionUtil_MembersInjector(channelServiceProvider, contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Each static setter writes one field with no checks, so a null argument is stored as is.
   */
  public static void injectChannelService(VersionUtil instance, ChannelService channelService) {  
    instance.channelService = channelService;
  }

  public static void injectContext(VersionUtil instance, Context context) {  
    instance.context = context;
  }

  public static void injectPreferencesRepository(VersionUtil instance, PreferencesRepository preferencesRepository) {  
    instance.preferencesRepository = preferencesRepository;
  }
}
