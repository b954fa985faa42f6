package com.renmevel.app.cards.productdetails;

import android.content.Context;

import com.renmevel.util.retrofit.ChannelApiAdapter;
import com.renmevel.util.retrofit.ChannelService;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Every ChannelService call made through this instance goes to the fixed host given to build, not
 * a configurable base.
 */
@Singleton
public class MockApi {

    public ChannelService channelService;

    @Inject
    public MockApi(ChannelApiAdapter apiAdapter, Context context) {
        RestAdapter restAdapter = apiAdapter.build("https://api.myjson.com");
        channelService = restAdapter.create(ChannelService.class);
    }
}
