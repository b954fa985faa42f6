/*
 * Creates a ShortcutsPresenter around a ShortcutsInteractor. The interactor is requested from its
 * provider on each get, so sharing between presenters depends on that provider's scope.
 */
package com.renmevel.app.shortcuts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsPresenter_Factory implements Factory<ShortcutsPresenter> {
  private final Provider<ShortcutsInteractor> interactorProvider;

  public ShortcutsPresenter_Factory(Provider<ShortcutsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ShortcutsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static ShortcutsPresenter_Factory create(Provider<ShortcutsInteractor> interactorProvider) {
    return new ShortcutsPresenter_Factory(interactorProvider);
  }

  public static ShortcutsPresenter newInstance(ShortcutsInteractor interactor) {
    return new ShortcutsPresenter(interactor);
  }
}
