package com.renmevel.app.tiles;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.profiles.ProfilesInteractor;
import com.renmevel.services.GroupsInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class TilesController {

    private final Realtime realtime;
    private final ChannelService channelService;
    private final UserService userService;
    private final CdnService cdnService;
    private final PreferencesRepository preferencesRepository;
    private final Gson gson;
    private final AnalyticsTracker analyticsTracker;
    private final GroupsInteractor groupsInteractor;
    private final ProfilesInteractor profilesInteractor;

    @Inject
    public TilesController(Realtime realtime, ChannelService channelService, UserService userService, CdnService cdnService, PreferencesRepository preferencesRepository, Gson gson, AnalyticsTracker analyticsTracker, GroupsInteractor groupsInteractor, ProfilesInteractor profilesInteractor) {
        this.realtime = realtime;
        this.channelService = channelService;
        this.userService = userService;
        this.cdnService = cdnService;
        this.preferencesRepository = preferencesRepository;
        this.gson = gson;
        this.analyticsTracker = analyticsTracker;
        this.groupsInteractor = groupsInteractor;
        this.profilesInteractor = profilesInteractor;
    }
}
