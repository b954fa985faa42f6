/*
 * Pairs a profile id with the channels subscribed to in it; every field is final.
 */
package com.renmevel.model;

import java.util.List;

/**
 * The channels of a profile that the user subscribes to.
 */
public class Subscription {

    public final String profileId;
    public final List<Channel> channels;

    public Subscription(String profileId, List<Channel> channels) {
        this.profileId = profileId;
        this.channels = channels;
    }

    /**
     * One subscribed channel: its id together with a content value and an activity value.
     */
    public static class Channel {
        public final String id;
        public final String content;
        public final String activity;

        public Channel(String id, String content, String activity) {
            this.id = id;
            this.content = content;
            this.activity = activity;
        }
    }
}
