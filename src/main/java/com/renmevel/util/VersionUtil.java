package com.renmevel.util;

import android.content.Context;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class VersionUtil {

    @Inject
    ChannelService channelService;
    @Inject
    Context context;
    @Inject
    PreferencesRepository preferencesRepository;

    @Inject
    public VersionUtil() {
    }
}
