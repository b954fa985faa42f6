package com.renmevel.app.profiles;

import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.recipes.State;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.util.retrofit.ChannelService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The services and bundles a user can add. A service that needs a recipe runs it; any other
 * service or bundle starts the bundle flow.
 */
public class ProfilesPresenter {

    static final String RECIPE = "discovery-recipe";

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

    /**
     * The services first, then the bundles.
     */
    public Observable<List<Bundles.Service>> getServices() {
        return channelService.getServiceBundles()
                .map(bundles -> {
                    List<Bundles.Service> services = new ArrayList<>();
                    if (bundles.getServices() != null) {
                        services.addAll(bundles.getServices());
                    }
                    if (bundles.getBundles() != null) {
                        services.addAll(bundles.getBundles());
                    }
                    return services;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isRecipe(Bundles.Service service) {
        return RECIPE.equals(service.getRequiredCapability());
    }

    public Observable<State> startRecipe(Bundles.Service service) {
        analyticsTracker.trackDeviceAction("Add Device - Select Profile", service.getId());
        return recipeInteractor2.getRecipe(service.getId()).observeOn(AndroidSchedulers.mainThread());
    }

    public void startBundle(Bundles.Service service) {
        analyticsTracker.trackDeviceAction("Add Device - Select Profile", service.getId());
        bundleFlow.start(service);
    }
}
