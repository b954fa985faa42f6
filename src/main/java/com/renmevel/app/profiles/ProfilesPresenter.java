package com.renmevel.app.profiles;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class ProfilesPresenter {

    private final ChannelService channelService;
    private final AnalyticsTracker analyticsTracker;
    private final BundleFlow bundleFlow;
    private final BundleInteractor bundleInteractor;
    private final RecipeInteractor2 recipeInteractor2;
    private final RecipeInteractor recipeInteractor;
    private final ProfilesInteractor profilesInteractor;
    private final RecipeNavigator recipeNavigator;

    @Inject
    public ProfilesPresenter(ChannelService channelService, AnalyticsTracker analyticsTracker, BundleFlow bundleFlow, BundleInteractor bundleInteractor, RecipeInteractor2 recipeInteractor2, RecipeInteractor recipeInteractor, ProfilesInteractor profilesInteractor, RecipeNavigator recipeNavigator) {
        this.channelService = channelService;
        this.analyticsTracker = analyticsTracker;
        this.bundleFlow = bundleFlow;
        this.bundleInteractor = bundleInteractor;
        this.recipeInteractor2 = recipeInteractor2;
        this.recipeInteractor = recipeInteractor;
        this.profilesInteractor = profilesInteractor;
        this.recipeNavigator = recipeNavigator;
    }
}
