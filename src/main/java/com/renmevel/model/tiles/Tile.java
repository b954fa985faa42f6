/*
 * Plain public fields and no methods, so any holder can change a tile in place. Actions and
 * information share one element type, ActionPresentation, and channelInfo sits beside the text
 * field channel.
 */
package com.renmevel.model.tiles;

import com.renmevel.model.MyChannel;
import com.renmevel.model.channels.ActionPresentation;
import com.renmevel.model.channels.NativeComponents;

import java.util.List;

/**
 * A tile: a channel's actions and information shown in the user's groups.
 */
public class Tile {
    public String id;
    public String label;
    public List<String> groups;
    public String profile;
    public String channel;
    public String photoUrl;
    public String photoUrlAlt;
    public boolean isGroupable;
    public List<NativeComponents> components;
    public List<ActionPresentation> actions;
    public List<ActionPresentation> information;
    public MyChannel channelInfo;
}
