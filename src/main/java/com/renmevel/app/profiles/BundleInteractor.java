package com.renmevel.app.profiles;

import com.renmevel.model.channels.Channel;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a bundle's channels: every profile's chosen channels are subscribed, one profile after
 * the other.
 */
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

    public Completable subscribe(List<BundleVM> bundles) {
        List<Completable> subscriptions = new ArrayList<>();
        for (BundleVM bundle : bundles) {
            subscriptions.add(profilesInteractor.subscribe(bundle.getProfile().getId(), chosen(bundle)).ignoreElements());
        }
        return Completable.concat(subscriptions);
    }

    /**
     * The checked channels while the user picks some (their rows have a selection), else all.
     */
    private static List<Channel> chosen(BundleVM bundle) {
        List<Channel> chosen = new ArrayList<>();
        List<Channel> channels = bundle.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            Boolean selected = bundle.getChannelData().get(i).getSelected();
            if (selected == null || selected) {
                chosen.add(channels.get(i));
            }
        }
        return chosen;
    }
}
