/*
 * Sets the recipe interactor, bundle flow and preferences repository fields of an AuthActivity
 * from Dagger providers. The constructor, or create, stores the three providers; injectMembers
 * then asks each for a value and hands it to a static setter that writes one field directly. Each
 * setter can also be called on its own to set a single field.
 */
package com.renmevel.app.auth;

import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<RecipeInteractor> recipeInteractorProvider;
  private final Provider<BundleFlow> bundleFlowProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthActivity_MembersInjector(Provider<RecipeInteractor> recipeInteractorProvider,
      Provider<BundleFlow> bundleFlowProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.recipeInteractorProvider = recipeInteractorProvider;
    this.bundleFlowProvider = bundleFlowProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<RecipeInteractor> recipeInteractorProvider,
      Provider<BundleFlow> bundleFlowProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthActivity_MembersInjector(
        recipeInteractorProvider, bundleFlowProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Values are requested during each call, in this fixed order; if one get throws, the fields
    // already set stay set and the later ones keep their prior values. Whether repeated calls
    // share instances depends on how each provider is scoped.
    injectRecipeInteractor(instance, recipeInteractorProvider.get());
    injectBundleFlow(instance, bundleFlowProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectRecipeInteractor(AuthActivity instance,
      RecipeInteractor recipeInteractor) {
    // Direct field access means these three fields cannot be private in AuthActivity.
    instance.recipeInteractor = recipeInteractor;
  }

  public static void injectBundleFlow(AuthActivity instance, BundleFlow bundleFlow) {
    instance.bundleFlow = bundleFlow;
  }

  public static void injectPreferencesRepository(AuthActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
