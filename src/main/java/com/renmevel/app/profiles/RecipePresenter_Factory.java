/*
 * Builds RecipePresenter objects for Dagger from nine providers. These cover the recipe navigator,
 * both RecipeInteractor and RecipeInteractor2, the channel, realtime and preferences services, a
 * bundle interactor, the Navigator and the ProfilesInteractor. The constructor only keeps the
 * providers, and get() resolves all nine each time and passes the results positionally into the
 * RecipePresenter constructor. newInstance does the same from ready values. Because a Dagger
 * Factory is itself a Provider, this factory fits wherever a Provider<RecipePresenter> is
 * expected, such as the activity injectors' constructors.
 */
package com.renmevel.app.profiles;

import com.renmevel.Navigator;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipePresenter_Factory implements Factory<RecipePresenter> {
  private final Provider<RecipeNavigator> recipeNavigatorProvider;
  /**
   * RecipeInteractor and RecipeInteractor2 are distinct types, so each has its own provider and
   * its own constructor slot.
   */
  private final Provider<RecipeInteractor> recipeInteractorProvider;
  private final Provider<RecipeInteractor2> recipeInteractor2Provider;
  private final Provider<ChannelService> channelServiceProvider;
  private final Provider<Realtime> realtimeProvider;
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  private final Provider<BundleInteractor> bundleInteractorProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  public RecipePresenter_Factory(Provider<RecipeNavigator> recipeNavigatorProvider, Provider<RecipeInteractor> recipeInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<ChannelService> channelServiceProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<Navigator> navigatorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    this.recipeNavigatorProvider = recipeNavigatorProvider;
    this.recipeInteractorProvider = recipeInteractorProvider;
    this.recipeInteractor2Provider = recipeInteractor2Provider;
    this.channelServiceProvider = channelServiceProvider;
    this.realtimeProvider = realtimeProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.bundleInteractorProvider = bundleInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
  }

  /**
   * Every call yields a new RecipePresenter, so callers that want one shared presenter need a
   * caching provider wrapped around this factory. The providers are queried left to right, so any
   * provider with side effects runs in this order.
   */
  @Override public RecipePresenter get() {
    return new RecipePresenter(recipeNavigatorProvider.get(), recipeInteractorProvider.get(), recipeInteractor2Provider.get(), channelServiceProvider.get(), realtimeProvider.get(), preferencesRepositoryProvider.get(), bundleInteractorProvider.get(), navigatorProvider.get(), profilesInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call. The no-dependency navigator factory instead reuses one
   * instance.
   */
  public static RecipePresenter_Factory create(Provider<RecipeNavigator> recipeNavigatorProvider, Provider<RecipeInteractor> recipeInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<ChannelService> channelServiceProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<Navigator> navigatorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    return new RecipePresenter_Factory(recipeNavigatorProvider, recipeInteractorProvider, recipeInteractor2Provider, channelServiceProvider, realtimeProvider, preferencesRepositoryProvider, bundleInteractorProvider, navigatorProvider, profilesInteractorProvider);
  }

  /**
   * Takes the same nine values as get(), in the same order, for callers that already hold them.
   */
  public static RecipePresenter newInstance(RecipeNavigator recipeNavigator, RecipeInteractor recipeInteractor, RecipeInteractor2 recipeInteractor2, ChannelService channelService, Realtime realtime, PreferencesRepository preferencesRepository, BundleInteractor bundleInteractor, Navigator navigator, ProfilesInteractor profilesInteractor) {
    return new RecipePresenter(recipeNavigator, recipeInteractor, recipeInteractor2, channelService, realtime, preferencesRepository, bundleInteractor, navigator, profilesInteractor);
  }
}
