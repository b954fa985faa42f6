package com.renmevel.app.profiles;

import com.renmevel.Navigator;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class RecipePresenter {

    private final RecipeNavigator recipeNavigator;
    private final RecipeInteractor recipeInteractor;
    private final RecipeInteractor2 recipeInteractor2;
    private final ChannelService channelService;
    private final Realtime realtime;
    private final PreferencesRepository preferencesRepository;
    private final BundleInteractor bundleInteractor;
    private final Navigator navigator;
    private final ProfilesInteractor profilesInteractor;

    @Inject
    public RecipePresenter(RecipeNavigator recipeNavigator, RecipeInteractor recipeInteractor, RecipeInteractor2 recipeInteractor2, ChannelService channelService, Realtime realtime, PreferencesRepository preferencesRepository, BundleInteractor bundleInteractor, Navigator navigator, ProfilesInteractor profilesInteractor) {
        this.recipeNavigator = recipeNavigator;
        this.recipeInteractor = recipeInteractor;
        this.recipeInteractor2 = recipeInteractor2;
        this.channelService = channelService;
        this.realtime = realtime;
        this.preferencesRepository = preferencesRepository;
        this.bundleInteractor = bundleInteractor;
        this.navigator = navigator;
        this.profilesInteractor = profilesInteractor;
    }
}
