package com.renmevel.app.tiles;

import android.content.Context;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelApiService;
import javax.inject.Inject;

public class InterfacePresenter2 {

    private final PreferencesRepository preferencesRepository;
    private final Context context;
    private final RenmevelApiService renmevelApiService;
    private final ChannelService channelService;
    private final Realtime realtime;

    @Inject
    public InterfacePresenter2(PreferencesRepository preferencesRepository, Context context, RenmevelApiService renmevelApiService, ChannelService channelService, Realtime realtime) {
        this.preferencesRepository = preferencesRepository;
        this.context = context;
        this.renmevelApiService = renmevelApiService;
        this.channelService = channelService;
        this.realtime = realtime;
    }
}
