/*
 * Holds a component's id, type, label, group names and owning MyChannel in final fields; isSafe
 * reports whether all five are non-null. The groups list is stored by reference, so the caller can
 * still change its contents.
 */
package com.renmevel.model;

import java.util.List;

public class Component {

    private final String id;
    private final MyChannel channel;
    private final String type;
    private final String label;
    private final List<String> groups;

    public Component(String id, MyChannel channel, String type, String label, List<String> groups) {
        this.id = id;
        this.channel = channel;
        this.type = type;
        this.label = label;
        this.groups = groups;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getGroups() {
        return groups;
    }

    public MyChannel getChannel() {
        return channel;
    }

    /**
     * Checks only for null, so empty strings or an empty groups list still count as safe.
     */
    public boolean isSafe() {
    	
    	if(type == null) return false;
    	if(id == null) return false;
    	if(label == null) return false;
    	// A null groups list fails the check even when every other field is set.
    	if(groups == null) return false;
    	if(channel == null) return false;
    	return true;
    }
}
