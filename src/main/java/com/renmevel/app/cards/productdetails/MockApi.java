package com.renmevel.app.cards.productdetails;

import android.content.Context;

import com.renmevel.util.retrofit.ChannelApiAdapter;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.ChannelServiceMock;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every ChannelService call made through this instance is answered by the program's mock,
 * ChannelServiceMock, not by a server.
 */
@Singleton
public class MockApi {

    public ChannelService channelService;

    @Inject
    public MockApi(ChannelApiAdapter apiAdapter, Context context) {
        channelService = new ChannelServiceMock();
    }
}
