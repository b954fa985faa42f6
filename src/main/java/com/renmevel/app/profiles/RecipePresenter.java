package com.renmevel.app.profiles;

import android.app.Activity;

import com.renmevel.Navigator;
import com.renmevel.app.recipes.State;
import com.renmevel.model.discovery.Action;
import com.renmevel.model.discovery.Result;
import com.renmevel.model.profiles.RecipeResult;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The recipe screens' steps: the current step (the recipe navigator's) runs its actions, posts its
 * answer and goes on to the next step, or home with refreshed tiles once the recipe is done.
 */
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

    public RecipeResult.Payload getPayload() {
        return recipeNavigator.getRecipeState().getResult().getResponse().getPayload();
    }

    public Single<List<Result>> runActions() {
        List<Action> actions = getPayload().getActions();
        return recipeInteractor.run(actions == null ? Collections.emptyList() : actions);
    }

    public Observable<State> next(Map<String, Object> payload) {
        return recipeInteractor2.execute(recipeNavigator.getRecipeState(), payload).observeOn(AndroidSchedulers.mainThread());
    }

    public void navigate(Activity activity, State state) {
        if (state == State.Done.INSTANCE) {
            activity.startActivity(navigator.newTilesWithRefresh());
        } else {
            recipeNavigator.navigateTo(activity, state);
        }
    }
}
