package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class BundleInteractor {

    private final ChannelService channelService;
    private final ProfilesInteractor profilesInteractor;
    private final Realtime realtime;
    private final PreferencesRepository preferencesRepository;

    @Inject
    public BundleInteractor(ChannelService channelService, ProfilesInteractor profilesInteractor, Realtime realtime, PreferencesRepository preferencesRepository) {
        this.channelService = channelService;
        this.profilesInteractor = profilesInteractor;
        this.realtime = realtime;
        this.preferencesRepository = preferencesRepository;
    }
}
