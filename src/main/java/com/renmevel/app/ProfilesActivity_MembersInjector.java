/*
 * Supplies a ProfilesActivity with its navigation, presentation and recipe collaborators plus the
 * preferences repository, taking one Dagger provider per field. The providers are stored at
 * construction and left untouched until injectMembers. That method calls each provider once per
 * activity and hands the result to a static setter that assigns the field directly. Because the
 * setters are public and static, a caller can set any one field on its own, for example to replace
 * a single collaborator.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.ProfilesPresenter;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.app.profiles.RecipeNavigator;
import com.renmevel.services.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesActivity_MembersInjector implements MembersInjector<ProfilesActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProfilesPresenter> profilesPresenterProvider;

  private final Provider<BundleFlow> bundleFlowProvider;

  private final Provider<RecipeNavigator> recipeNavigatorProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RecipeInteractor> recipeInteractorProvider;

  /**
   * The six providers are stored without a null check, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public ProfilesActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ProfilesPresenter> profilesPresenterProvider,
      Provider<BundleFlow> bundleFlowProvider, Provider<RecipeNavigator> recipeNavigatorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RecipeInteractor> recipeInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.profilesPresenterProvider = profilesPresenterProvider;
    this.bundleFlowProvider = bundleFlowProvider;
    this.recipeNavigatorProvider = recipeNavigatorProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.recipeInteractorProvider = recipeInteractorProvider;
  }

  public static MembersInjector<ProfilesActivity> create(Provider<Navigator> navigatorProvider,
      Provider<ProfilesPresenter> profilesPresenterProvider,
      Provider<BundleFlow> bundleFlowProvider, Provider<RecipeNavigator> recipeNavigatorProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RecipeInteractor> recipeInteractorProvider) {
    return new ProfilesActivity_MembersInjector(navigatorProvider, profilesPresenterProvider, bundleFlowProvider, recipeNavigatorProvider, preferencesRepositoryProvider, recipeInteractorProvider);
  }

  /**
   * Makes six get calls, one per field, in the order the fields are declared. The this-qualified
   * navigator access reads the same field an unqualified one would.
   */
  @Override
  public void injectMembers(ProfilesActivity instance) {
    injectNavigator(instance, this.navigatorProvider.get());
    injectProfilesPresenter(instance, profilesPresenterProvider.get());
    injectBundleFlow(instance, bundleFlowProvider.get());
    injectRecipeNavigator(instance, recipeNavigatorProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectRecipeInteractor(instance, recipeInteractorProvider.get());
  }

  public static void injectNavigator(ProfilesActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectProfilesPresenter(ProfilesActivity instance,
      ProfilesPresenter profilesPresenter) {
    instance.profilesPresenter = profilesPresenter;
  }

  /**
   * Like the other setters, it relies on the activity's field being visible in this package, and
   * it stores null unchanged.
   */
  public static void injectBundleFlow(ProfilesActivity instance, BundleFlow bundleFlow) {
    instance.bundleFlow = bundleFlow;
  }

  public static void injectRecipeNavigator(ProfilesActivity instance, RecipeNavigator recipeNavigator) {
    instance.recipeNavigator = recipeNavigator;
  }

  public static void injectPreferencesRepository(ProfilesActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectRecipeInteractor(ProfilesActivity instance,
      RecipeInteractor recipeInteractor) {
    // This is the last field injectMembers writes, so once it is set every earlier field has been
    // set in the same pass.
    instance.recipeInteractor = recipeInteractor;
  }
}
