package com.renmevel.app.profiles;

import com.google.gson.Gson;
import com.renmevel.model.Subscription;
import com.renmevel.model.channels.Channel;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A profile's channels: those found for the user, and the subscription to some of them.
 */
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

    public Observable<List<Channel>> getChannels(String profileId) {
        return channelService.getProfileChannels(profileId).subscribeOn(Schedulers.io());
    }

    public Observable<List<Map<String, Object>>> subscribe(String profileId, List<Channel> channels) {
        List<Subscription.Channel> subscribed = new ArrayList<>();
        for (Channel channel : channels) {
            subscribed.add(new Subscription.Channel(channel.id, channel.content, channel.activity));
        }
        return userService.postSubscriptions(new Subscription(profileId, subscribed)).subscribeOn(Schedulers.io());
    }
}
