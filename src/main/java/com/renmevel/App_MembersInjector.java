package com.renmevel;

import com.renmevel.app.login.AccountInteractor;
import com.renmevel.services.PreferencesRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public App_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  public static MembersInjector<App> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new App_MembersInjector(preferencesRepositoryProvider, accountInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The repository is resolved right away, during injection. The interactor is wrapped so that
    // it is built only on the first Lazy.get(), and that same Lazy returns the same instance
    // afterwards.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectLazyAccountInteractor(instance, DoubleCheck.lazy(accountInteractorProvider));
  }

  public static void injectPreferencesRepository(App instance,
      PreferencesRepository preferencesRepository) {
    // Direct assignment means these App fields cannot be private. They are unset until
    // injectMembers runs.
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectLazyAccountInteractor(App instance,
      Lazy<AccountInteractor> lazyAccountInteractor) {
    instance.lazyAccountInteractor = lazyAccountInteractor;
  }
}
