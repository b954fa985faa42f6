/*
 * Keeps open channels keyed by id, and getChannels exposes the live map itself. Adding a channel
 * whose id is already present replaces the earlier one. removeChannels asks each channel to quit
 * and ignores the outcome, then clears the map at once without waiting for any quit reply.
 */
package com.renmevel.lib;

import java.util.HashMap;
import java.util.Map;

public class ChannelManager {

    private Map<String, Channel> channels = new HashMap<String, Channel>();

    protected ChannelManager(){}

    public Map<String, Channel> getChannels() {
        return channels;
    }

    protected void addChannel(Channel channel){
        this.channels.put(channel.getId(), channel);
    }

    protected void removeChannel(String channelId){
        this.channels.remove(channelId);
    }

    protected void removeChannels(){
        for(Channel channel : this.channels.values())
            channel.quit(new Callback<Response>() {
                @Override
                public void onSuccess(Response response) {}

                @Override
                public void onError(Exception e) {}
            });

        channels.clear();
    }
}
