package com.renmevel.util.retrofit;

import android.content.Context;

import com.renmevel.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Holds the ChannelService built against the api_base_url string resource, one instance per graph.
 */
@Singleton
public class ChannelApi {

    @Inject
    public ChannelApi(ChannelApiAdapter adapter, Context context) {
        RestAdapter restAdapter = adapter.build(context.getString(R.string.api_base_url));
        this.channelService = restAdapter.create(ChannelService.class);
    }

    public ChannelService channelService;
}
