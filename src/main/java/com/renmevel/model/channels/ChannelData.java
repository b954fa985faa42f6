/*
 * Wraps a list of channels in one public, mutable field.
 */
package com.renmevel.model.channels;

import com.renmevel.model.MyChannel;

import java.util.List;

public class ChannelData {
    public List<MyChannel> channels;
}
