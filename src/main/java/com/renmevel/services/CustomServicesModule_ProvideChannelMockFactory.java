/*
 * Supplies a ChannelService that the module builds with no inputs, through its provideChannelMock
 * method rather than provideChannelService. Because it needs no providers, only the module is
 * stored, and each get() calls the module method anew.
 */
package com.renmevel.services;

import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomServicesModule_ProvideChannelMockFactory implements Factory<ChannelService> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideChannelMockFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public ChannelService get() {
    return provideChannelMock(module);
  }

  public static CustomServicesModule_ProvideChannelMockFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideChannelMockFactory(module);
  }

  public static ChannelService provideChannelMock(CustomServicesModule instance) {  
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideChannelMock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
