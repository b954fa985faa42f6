/*
 * Wraps a list of suggested shortcuts in one public, mutable field.
 */
package com.renmevel.model.shortcuts;

import java.util.List;

public class ShortcutSuggestions {
    public List<Shortcut> shortcutSuggestions;
}
