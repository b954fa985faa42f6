/*
 * Holds a group's id, fixed at construction, and a label that can be changed later.
 */
package com.renmevel.model;

/**
 * A labelled group.
 */
public class Group {

    private String id;
    private String label;

    public Group(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() { return id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
