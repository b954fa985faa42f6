/*
 * Fills six dependency fields of an existing RecipeCardsActivity: two navigators, ChannelService,
 * ProfilesInteractor, RecipeInteractor2 and RecipePresenter. The constructor stores the providers.
 * injectMembers then resolves each one once and writes it through a static setter that assigns a
 * package-visible field directly. The activity receives the presenter as a field rather than
 * through a constructor.
 */
package com.renmevel.app.profiles;

import com.renmevel.Navigator;
import com.renmevel.util.retrofit.ChannelService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Navigator and RecipeNavigator are distinct types with separate providers, so the activity holds
 * both.
 */
public final class RecipeCardsActivity_MembersInjector implements MembersInjector<RecipeCardsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RecipeNavigator> recipeNavigatorProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  private final Provider<RecipeInteractor2> recipeInteractor2Provider;

  private final Provider<RecipePresenter> recipePresenterProvider;

  /**
   * The constructor only stores references and does not resolve anything. A missing binding shows
   * up only when injectMembers runs.
   */
  public RecipeCardsActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RecipeNavigator> recipeNavigatorProvider, Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<RecipePresenter> recipePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.recipeNavigatorProvider = recipeNavigatorProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.recipeInteractor2Provider = recipeInteractor2Provider;
    this.recipePresenterProvider = recipePresenterProvider;
  }

  public static MembersInjector<RecipeCardsActivity> create(Provider<Navigator> navigatorProvider, Provider<RecipeNavigator> recipeNavigatorProvider, Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<RecipePresenter> recipePresenterProvider) {
    // Every call returns a new injector over the same six providers.
    return new RecipeCardsActivity_MembersInjector(navigatorProvider, recipeNavigatorProvider, channelServiceProvider, profilesInteractorProvider, recipeInteractor2Provider, recipePresenterProvider);
  }

  @Override
  public void injectMembers(RecipeCardsActivity instance) {
    // Assignments follow this fixed order. If a provider throws partway through, the earlier
    // fields are set and the later ones remain as they were.
    injectNavigator(instance, navigatorProvider.get());
    injectRecipeNavigator(instance, recipeNavigatorProvider.get());
    // ProfilesInteractor and RecipeInteractor2 also take a ChannelService. The activity's field
    // points to the same object only if that binding is shared.
    injectChannelService(instance, channelServiceProvider.get());
    injectProfilesInteractor(instance, profilesInteractorProvider.get());
    injectRecipeInteractor2(instance, recipeInteractor2Provider.get());
    // The presenter is resolved last and written into the recipePresenter field.
    injectRecipePresenter(instance, recipePresenterProvider.get());
  }

  public static void injectNavigator(RecipeCardsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRecipeNavigator(RecipeCardsActivity instance, RecipeNavigator recipeNavigator) {
    instance.recipeNavigator = recipeNavigator;
  }

  public static void injectChannelService(RecipeCardsActivity instance, ChannelService channelService) {
    instance.channelService = channelService;
  }

  public static void injectProfilesInteractor(RecipeCardsActivity instance, ProfilesInteractor profilesInteractor) {
    instance.profilesInteractor = profilesInteractor;
  }

  public static void injectRecipeInteractor2(RecipeCardsActivity instance, RecipeInteractor2 recipeInteractor2) {
    instance.recipeInteractor2 = recipeInteractor2;
  }

  /**
   * Each static setter writes a single field and can be used alone to put a chosen value into that
   * one field.
   */
  public static void injectRecipePresenter(RecipeCardsActivity instance, RecipePresenter recipePresenter) {
    instance.recipePresenter = recipePresenter;
  }
}
