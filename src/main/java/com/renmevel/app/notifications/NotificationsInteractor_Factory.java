/*
 * Builds NotificationsInteractor objects from three providers, each held from construction.
 * PreferencesRepository and Context are resolved when get() runs. UserService is passed as a Lazy
 * and is not resolved until the interactor first asks for it. newInstance skips the providers and
 * takes ready values.
 */
package com.renmevel.app.notifications;

import android.content.Context;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NotificationsInteractor_Factory(Provider<UserService> userServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Context> contextProvider) {
    this.userServiceProvider = userServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsInteractor get() {
    // DoubleCheck.lazy wraps the provider so it runs at most once, on the first Lazy.get(). That
    // value is cached for this interactor only, and each get() here creates a new Lazy.
    return new NotificationsInteractor(DoubleCheck.lazy(userServiceProvider), preferencesRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * create is the same as the constructor, and every call returns a new factory.
   */
  public static NotificationsInteractor_Factory create(Provider<UserService> userServiceProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Context> contextProvider) {
    return new NotificationsInteractor_Factory(userServiceProvider, preferencesRepositoryProvider, contextProvider);
  }
  
  /** Proxies {@link NotificationsInteractor#NotificationsInteractor(Lazy, PreferencesRepository, Context)}. */
  public static NotificationsInteractor newInstance(Lazy<UserService> userService, PreferencesRepository preferencesRepository, Context context) {
    // Takes the Lazy from the caller, so the caller decides when or whether a UserService is
    // created.
    return new NotificationsInteractor(userService, preferencesRepository, context);
  }
}
