/*
 * Sets the recipeInteractor field on the CardRecipeView type nested in BundleCardsActivity.
 * injectMembers resolves one RecipeInteractor from the provider and writes it through the static
 * setter. The field must be reachable from this package, and each view is injected separately.
 */
package com.renmevel.app.profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BundleCardsActivity_CardRecipeView_MembersInjector implements MembersInjector<BundleCardsActivity.CardRecipeView> {
  private final Provider<RecipeInteractor> recipeInteractorProvider;

  public BundleCardsActivity_CardRecipeView_MembersInjector(Provider<RecipeInteractor> recipeInteractorProvider) {
    this.recipeInteractorProvider = recipeInteractorProvider;
  }

  public static MembersInjector<BundleCardsActivity.CardRecipeView> create(Provider<RecipeInteractor> recipeInteractorProvider) {
    return new BundleCardsActivity_CardRecipeView_MembersInjector(recipeInteractorProvider);
  }

  @Override
  public void injectMembers(BundleCardsActivity.CardRecipeView instance) {
    // The provider is asked once per view, so views share an interactor only if it returns one.
    injectRecipeInteractor(instance, recipeInteractorProvider.get());
  }

  public static void injectRecipeInteractor(BundleCardsActivity.CardRecipeView instance, RecipeInteractor recipeInteractor) {
    instance.recipeInteractor = recipeInteractor;
  }
}
