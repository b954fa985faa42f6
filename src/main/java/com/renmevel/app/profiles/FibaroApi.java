package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import io.reactivex.Scheduler;
import javax.inject.Inject;

public class FibaroApi {

    private final Scheduler scheduler;
    private final Realtime realtime;
    private final PreferencesRepository preferencesRepository;
    private final RecipeInteractor recipeInteractor;

    @Inject
    public FibaroApi(Scheduler scheduler, Realtime realtime, PreferencesRepository preferencesRepository, RecipeInteractor recipeInteractor) {
        this.scheduler = scheduler;
        this.realtime = realtime;
        this.preferencesRepository = preferencesRepository;
        this.recipeInteractor = recipeInteractor;
    }
}
