package com.renmevel.app.profiles;

import com.renmevel.app.recipes.State;
import com.renmevel.model.profiles.RecipeAction;
import com.renmevel.model.profiles.RecipeResult;
import com.renmevel.model.profiles.RecipeState;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A recipe on the server: its start, and each step's answer posted to the step's entry point,
 * which tells the next step.
 */
public class RecipeInteractor2 {

    private final ChannelService channelService;
    private final PreferencesRepository preferencesRepository;

    @Inject
    public RecipeInteractor2(ChannelService channelService, PreferencesRepository preferencesRepository) {
        this.channelService = channelService;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<State> getRecipe(String recipeId) {
        return channelService.getRecipeMeta(recipeId).map(RecipeInteractor2::toState).subscribeOn(Schedulers.io());
    }

    public Observable<State> execute(RecipeState recipeState, Map<String, Object> payload) {
        return channelService.executeRecipe(recipeState.getResult().getEntryPoint(), new HashMap<>(), payload)
                .map(RecipeInteractor2::toState)
                .subscribeOn(Schedulers.io());
    }

    /**
     * An oauth step is fetched outside the app, in the browser; every other action is a step the
     * app shows. No action: the recipe is done.
     */
    static State toState(RecipeResult result) {
        if (result.getAction() == null) {
            return State.Done.INSTANCE;
        }
        State.Action action = new State.Action(new RecipeState(result.getAction(), result));
        return result.getAction() == RecipeAction.oauth ? new State.FetchingResult(action) : new State.Step(action);
    }
}
