/*
 * Builds CardsController instances for Dagger. get pulls one value from each of four providers and
 * passes them to a new controller, so every call yields a fresh controller. create only wraps the
 * providers, while newInstance skips the providers and takes ready values. Whether repeated calls
 * share dependencies depends on how the providers are scoped.
 */
package com.renmevel.app.cards;

import android.content.Context;

import com.renmevel.util.retrofit.UserService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardsController_Factory implements Factory<CardsController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart; swapping
   * them here or in create would still compile but hand each scheduler to the other constructor
   * parameter.
   */
  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Context> contextProvider;

  public CardsController_Factory(
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Context> contextProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardsController get() {
    // Argument order must match the constructor: user service, first scheduler, second scheduler,
    // context.
    return new CardsController(
        userServiceProvider.get(),
        schedulerProvider.get(),
        secondSchedulerProvider.get(),
        contextProvider.get());
  }

  public static CardsController_Factory create(
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Context> contextProvider) {
    return new CardsController_Factory(
        userServiceProvider, schedulerProvider, secondSchedulerProvider, contextProvider);
  }

  /** Proxies {@link CardsController#CardsController(UserService, Scheduler, Scheduler, Context)}. */
  public static CardsController newInstance(
      UserService userService,
      Scheduler scheduler,
      Scheduler secondScheduler,
      Context context) {
    return new CardsController(userService, scheduler, secondScheduler, context);
  }
}
