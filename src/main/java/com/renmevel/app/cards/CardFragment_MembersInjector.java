/*
 * Sets five fields on a CardFragment from Dagger providers: a cards controller, a preferences
 * repository, a shortcuts interactor and presenter, and a location interactor. create builds the
 * injector from the providers; injectMembers asks each provider for a value and routes it through
 * a static setter that assigns one field. Each setter can also be used on its own to replace a
 * single field.
 */
package com.renmevel.app.cards;

import com.renmevel.app.shortcuts.ShortcutsInteractor;
import com.renmevel.app.shortcuts.ShortcutsPresenter;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  /**
   * CardsController is referenced without an import, so it is in the same package as this
   * injector.
   */
  private final Provider<CardsController> cardsControllerProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<ShortcutsInteractor> shortcutsInteractorProvider;
  private final Provider<ShortcutsPresenter> shortcutsPresenterProvider;
  private final Provider<LocationInteractor> locationInteractorProvider;

  public CardFragment_MembersInjector(
      Provider<CardsController> cardsControllerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<ShortcutsPresenter> shortcutsPresenterProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    this.cardsControllerProvider = cardsControllerProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.shortcutsInteractorProvider = shortcutsInteractorProvider;
    this.shortcutsPresenterProvider = shortcutsPresenterProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<CardsController> cardsControllerProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<ShortcutsPresenter> shortcutsPresenterProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new CardFragment_MembersInjector(cardsControllerProvider, preferencesRepositoryProvider, shortcutsInteractorProvider, shortcutsPresenterProvider, locationInteractorProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
      // Fields are filled in the order listed; if a get throws, the earlier fields stay set and
      // the remaining ones keep their prior values. Every call requests values from the providers
      // again, so injecting twice may replace instances.
      injectCardsController(instance, cardsControllerProvider.get());
      injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
      injectShortcutsInteractor(instance, shortcutsInteractorProvider.get());
      injectShortcutsPresenter(instance, shortcutsPresenterProvider.get());
      injectLocationInteractor(instance, locationInteractorProvider.get());
  }

  public static void injectCardsController(CardFragment instance,
      CardsController cardsController) {
      // Direct field access means cardsController and the other four fields cannot be private in
      // CardFragment.
      instance.cardsController = cardsController;
  }

  public static void injectPreferencesRepository(CardFragment instance, PreferencesRepository preferencesRepository) {
        instance.preferencesRepository = preferencesRepository;
  }

  public static void injectShortcutsInteractor(CardFragment instance, ShortcutsInteractor shortcutsInteractor) {
        instance.shortcutsInteractor = shortcutsInteractor;
  }

  public static void injectShortcutsPresenter(CardFragment instance, ShortcutsPresenter shortcutsPresenter) {
        instance.shortcutsPresenter = shortcutsPresenter;

  }

  public static void injectLocationInteractor(CardFragment instance, LocationInteractor locationInteractor) {
        // Like the other setters, a null argument is accepted and simply stored.
        instance.locationInteractor = locationInteractor;

  }
}
