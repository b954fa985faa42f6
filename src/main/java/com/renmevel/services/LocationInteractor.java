package com.renmevel.services;

import android.content.Context;
import com.renmevel.util.retrofit.RenmevelCoreService;
import javax.inject.Inject;

public class LocationInteractor {

    private final Context context;
    private final PreferencesRepository preferencesRepository;
    private final RenmevelCoreService renmevelCoreService;

    @Inject
    public LocationInteractor(Context context, PreferencesRepository preferencesRepository, RenmevelCoreService renmevelCoreService) {
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.renmevelCoreService = renmevelCoreService;
    }
}
