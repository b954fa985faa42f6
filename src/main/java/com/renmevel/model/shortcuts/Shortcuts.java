/*
 * Holds a private list of shortcuts with a getter and no setter.
 */
package com.renmevel.model.shortcuts;

import java.util.List;

public class Shortcuts {

    private List<Shortcut> shortcuts;

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }
}
