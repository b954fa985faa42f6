package com.renmevel.util.retrofit;

import android.content.Context;

import com.renmevel.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the program's ChannelService, the one that the main graph builds.
 */
@Singleton
public class ChannelApi {

    @Inject
    public ChannelApi(ChannelApiAdapter adapter, Context context) {
        this.channelService = App.obtain(context).getComponent().channelService();
    }

    public ChannelService channelService;
}
