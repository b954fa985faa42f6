package com.renmevel.model.channels;

/**
 * A channel of a profile, as a subscription lists it.
 */
public class Channel {
    public String id;
    public String content;
    public boolean subscribed;
    public String activity;
    public String photoUrl;
}
