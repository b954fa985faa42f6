/*
 * Fills the dependency fields of a RecipeOAuthActivity it is given, and creates no activity
 * itself. injectMembers pulls one value from each of six providers and hands it to a matching
 * static setter. Each setter assigns a field directly, so those fields must be visible from this
 * package. The static setters can also be called one at a time, for example from a test, without
 * any providers.
 */
package com.renmevel.app.profiles;

import com.renmevel.Navigator;
import com.renmevel.util.retrofit.ChannelService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeOAuthActivity_MembersInjector implements MembersInjector<RecipeOAuthActivity> {
  private final Provider<RecipeNavigator> recipeNavigatorProvider;
  /**
   * Typed RecipeInteractor2, and its value ends up in the activity field named recipeInteractor,
   * as injectRecipeInteractor shows.
   */
  private final Provider<RecipeInteractor2> recipeInteractorProvider;
  private final Provider<RecipePresenter> recipePresenterProvider;
  private final Provider<ChannelService> channelServiceProvider;
  private final Provider<ProfilesInteractor> profilesInteractorProvider;
  private final Provider<Navigator> navigatorProvider;

  public RecipeOAuthActivity_MembersInjector(Provider<RecipeNavigator> recipeNavigatorProvider, Provider<RecipeInteractor2> recipeInteractorProvider, Provider<RecipePresenter> recipePresenterProvider, Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<Navigator> navigatorProvider) {
    this.recipeNavigatorProvider = recipeNavigatorProvider;
    this.recipeInteractorProvider = recipeInteractorProvider;
    this.recipePresenterProvider = recipePresenterProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Resolves each provider and assigns the result in the listed order. If a provider throws, the
   * fields set before it stay set and the rest keep their previous values. Calling this again asks
   * every provider anew and overwrites all six fields.
   */
  @Override public void injectMembers(RecipeOAuthActivity instance) {
    injectRecipeNavigator(instance, recipeNavigatorProvider.get());
    injectRecipeInteractor(instance, recipeInteractorProvider.get());
    injectRecipePresenter(instance, recipePresenterProvider.get());
    injectChannelService(instance, channelServiceProvider.get());
    injectProfilesInteractor(instance, profilesInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface. The six arguments are positional and
   * must follow the constructor's order.
   */
  public static MembersInjector<RecipeOAuthActivity> create(Provider<RecipeNavigator> recipeNavigatorProvider, Provider<RecipeInteractor2> recipeInteractorProvider, Provider<RecipePresenter> recipePresenterProvider, Provider<ChannelService> channelServiceProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<Navigator> navigatorProvider) {  
      return new RecipeOAuthActivity_MembersInjector(recipeNavigatorProvider, recipeInteractorProvider, recipePresenterProvider, channelServiceProvider, profilesInteractorProvider, navigatorProvider);
  }

  /**
   * Each setter overwrites its field outright, so calling it twice keeps only the last value.
   */
  public static void injectRecipeNavigator(RecipeOAuthActivity instance, RecipeNavigator recipeNavigator) {
    instance.recipeNavigator = recipeNavigator;
  }

  public static void injectRecipeInteractor(RecipeOAuthActivity instance, RecipeInteractor2 recipeInteractor) {
    instance.recipeInteractor = recipeInteractor;
  }

  public static void injectRecipePresenter(RecipeOAuthActivity instance, RecipePresenter recipePresenter) {
    instance.recipePresenter = recipePresenter;
  }

  public static void injectChannelService(RecipeOAuthActivity instance, ChannelService channelService) {
    instance.channelService = channelService;
  }

  public static void injectProfilesInteractor(RecipeOAuthActivity instance, ProfilesInteractor profilesInteractor) {
    instance.profilesInteractor = profilesInteractor;
  }

  public static void injectNavigator(RecipeOAuthActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
