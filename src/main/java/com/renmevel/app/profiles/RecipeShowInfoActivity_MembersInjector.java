/*
 * Fills five dependency fields of a RecipeShowInfoActivity it is given: two interactors, the
 * RecipeNavigator, the Navigator and a RecipePresenter. injectMembers asks each provider for one
 * value and passes it to a static setter that writes the field directly, so the target fields must
 * be reachable from this package. The setters also work on their own, without providers.
 */
package com.renmevel.app.profiles;

import com.renmevel.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeShowInfoActivity_MembersInjector implements MembersInjector<RecipeShowInfoActivity> {
  private final Provider<RecipeInteractor2> recipeInteractor2Provider;
  private final Provider<ProfilesInteractor> profilesInteractorProvider;
  /**
   * Separate from navigatorProvider below: this one supplies the RecipeNavigator type and the
   * other supplies Navigator.
   */
  private final Provider<RecipeNavigator> recipeNavigatorProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RecipePresenter> recipePresenterProvider;

  public RecipeShowInfoActivity_MembersInjector(Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeNavigator> recipeNavigatorProvider, Provider<Navigator> navigatorProvider, Provider<RecipePresenter> recipePresenterProvider) {
    this.recipeInteractor2Provider = recipeInteractor2Provider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.recipeNavigatorProvider = recipeNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.recipePresenterProvider = recipePresenterProvider;
  }

  /**
   * Every call asks the providers again and overwrites any fields already set. Injecting twice can
   * therefore swap in different objects unless the providers cache their values. A provider that
   * throws leaves the fields after it unassigned.
   */
  @Override public void injectMembers(RecipeShowInfoActivity instance) {
    injectRecipeInteractor2(instance, recipeInteractor2Provider.get());
    injectProfilesInteractor(instance, profilesInteractorProvider.get());
    injectRecipeNavigator(instance, recipeNavigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRecipePresenter(instance, recipePresenterProvider.get());
  }

  /**
   * The arguments are positional and follow the constructor's order: interactor2, profiles
   * interactor, recipe navigator, navigator, presenter.
   */
  public static MembersInjector<RecipeShowInfoActivity> create(Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeNavigator> recipeNavigatorProvider, Provider<Navigator> navigatorProvider, Provider<RecipePresenter> recipePresenterProvider) {  
      return new RecipeShowInfoActivity_MembersInjector(recipeInteractor2Provider, profilesInteractorProvider, recipeNavigatorProvider, navigatorProvider, recipePresenterProvider);
  }

  public static void injectRecipeInteractor2(RecipeShowInfoActivity instance, RecipeInteractor2 recipeInteractor2) {
    instance.recipeInteractor2 = recipeInteractor2;
  }

  public static void injectProfilesInteractor(RecipeShowInfoActivity instance, ProfilesInteractor profilesInteractor) {
    instance.profilesInteractor = profilesInteractor;
  }

  /**
   * Replaces the field outright, with no check on the value passed in.
   */
  public static void injectRecipeNavigator(RecipeShowInfoActivity instance, RecipeNavigator recipeNavigator) {
    instance.recipeNavigator = recipeNavigator;
  }

  public static void injectNavigator(RecipeShowInfoActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRecipePresenter(RecipeShowInfoActivity instance, RecipePresenter recipePresenter) {
    instance.recipePresenter = recipePresenter;
  }
}
