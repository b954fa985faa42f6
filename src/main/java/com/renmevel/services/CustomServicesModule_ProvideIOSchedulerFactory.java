/*
 * Supplies an RxJava Scheduler from the module's provideIOScheduler and needs no input besides the
 * module itself. Each get() asks the module again, so whether callers share one Scheduler is up to
 * the module.
 */
package com.renmevel.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class CustomServicesModule_ProvideIOSchedulerFactory implements Factory<Scheduler> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideIOSchedulerFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIOScheduler(module);
  }

  public static CustomServicesModule_ProvideIOSchedulerFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideIOSchedulerFactory(module);
  }

  public static Scheduler provideIOScheduler(CustomServicesModule instance) {  
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideIOScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
