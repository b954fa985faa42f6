package com.renmevel.app.profiles;

import com.google.gson.Gson;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class ProfilesInteractor {

    private final ChannelService channelService;
    private final UserService userService;
    private final PreferencesRepository preferencesRepository;
    private final Gson gson;

    @Inject
    public ProfilesInteractor(ChannelService channelService, UserService userService, PreferencesRepository preferencesRepository, Gson gson) {
        this.channelService = channelService;
        this.userService = userService;
        this.preferencesRepository = preferencesRepository;
        this.gson = gson;
    }
}
