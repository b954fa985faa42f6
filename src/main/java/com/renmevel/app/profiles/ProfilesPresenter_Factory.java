/*
 * Builds ProfilesPresenter objects from eight providers. get() resolves every dependency in
 * constructor order and passes the results to a new presenter. Several of these dependencies come
 * from other factories that pull their own dependencies. For example, BundleInteractor resolves a
 * ProfilesInteractor, and so does the presenter's own profilesInteractorProvider.
 */
package com.renmevel.app.profiles;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.ChannelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesPresenter_Factory implements Factory<ProfilesPresenter> {
  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<BundleFlow> bundleFlowProvider;

  private final Provider<BundleInteractor> bundleInteractorProvider;

  /**
   * RecipeInteractor2 and RecipeInteractor are separate types with separate providers, and the
   * presenter receives both.
   */
  private final Provider<RecipeInteractor2> recipeInteractor2Provider;

  private final Provider<RecipeInteractor> recipeInteractorProvider;

  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  private final Provider<RecipeNavigator> recipeNavigatorProvider;

  public ProfilesPresenter_Factory(Provider<ChannelService> channelServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BundleFlow> bundleFlowProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<RecipeInteractor> recipeInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeNavigator> recipeNavigatorProvider) {
    this.channelServiceProvider = channelServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.bundleFlowProvider = bundleFlowProvider;
    this.bundleInteractorProvider = bundleInteractorProvider;
    this.recipeInteractor2Provider = recipeInteractor2Provider;
    this.recipeInteractorProvider = recipeInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.recipeNavigatorProvider = recipeNavigatorProvider;
  }

  @Override
  public ProfilesPresenter get() {
    // Eight get() calls run left to right. The presenter receives ChannelService directly, and it
    // can reach ChannelService again through BundleInteractor, ProfilesInteractor and
    // RecipeInteractor2. These are the same object only if the ChannelService binding returns a
    // shared instance. If any provider throws, the later ones are not called and no presenter is
    // created.
    return new ProfilesPresenter(channelServiceProvider.get(), analyticsTrackerProvider.get(), bundleFlowProvider.get(), bundleInteractorProvider.get(), recipeInteractor2Provider.get(), recipeInteractorProvider.get(), profilesInteractorProvider.get(), recipeNavigatorProvider.get());
  }

  public static ProfilesPresenter_Factory create(Provider<ChannelService> channelServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BundleFlow> bundleFlowProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<RecipeInteractor2> recipeInteractor2Provider, Provider<RecipeInteractor> recipeInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider, Provider<RecipeNavigator> recipeNavigatorProvider) {
    // create and the constructor take the same eight providers in the same order. Each call yields
    // a new factory that keeps references to those providers.
    return new ProfilesPresenter_Factory(channelServiceProvider, analyticsTrackerProvider, bundleFlowProvider, bundleInteractorProvider, recipeInteractor2Provider, recipeInteractorProvider, profilesInteractorProvider, recipeNavigatorProvider);
  }
  
  /** Proxies {@link ProfilesPresenter#ProfilesPresenter(ChannelService, AnalyticsTracker, BundleFlow, BundleInteractor, RecipeInteractor2, RecipeInteractor, ProfilesInteractor, RecipeNavigator)}. */
  public static ProfilesPresenter newInstance(ChannelService channelService, AnalyticsTracker analyticsTracker, BundleFlow bundleFlow, BundleInteractor bundleInteractor, RecipeInteractor2 recipeInteractor2, RecipeInteractor recipeInteractor, ProfilesInteractor profilesInteractor, RecipeNavigator recipeNavigator) {
    // Bypasses all providers. The caller is responsible for building all eight dependencies,
    // including the nested ones BundleInteractor needs.
    return new ProfilesPresenter(channelService, analyticsTracker, bundleFlow, bundleInteractor, recipeInteractor2, recipeInteractor, profilesInteractor, recipeNavigator);
  }
}
