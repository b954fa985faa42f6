package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class RecipeInteractor2 {

    private final ChannelService channelService;
    private final PreferencesRepository preferencesRepository;

    @Inject
    public RecipeInteractor2(ChannelService channelService, PreferencesRepository preferencesRepository) {
        this.channelService = channelService;
        this.preferencesRepository = preferencesRepository;
    }
}
