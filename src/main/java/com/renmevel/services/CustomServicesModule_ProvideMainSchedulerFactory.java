/*
 * Supplies an RxJava Scheduler from the module's provideMainScheduler. It has the same result type
 * as the IO scheduler factory but calls a different module method. The factory keeps only the
 * module and asks it again on each get().
 */
package com.renmevel.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class CustomServicesModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final CustomServicesModule module;

  public CustomServicesModule_ProvideMainSchedulerFactory(CustomServicesModule module) {  
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static CustomServicesModule_ProvideMainSchedulerFactory create(CustomServicesModule module) {  
    return new CustomServicesModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(CustomServicesModule instance) {  
    // A null Scheduler is rejected.
    return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
