package com.renmevel.model;

import java.util.List;

/**
 * The channels of an interface.
 */
public class ChannelInterface {

    private List<MyChannel> channels;

    public List<MyChannel> getChannels() {
        return channels;
    }
}
