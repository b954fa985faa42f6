/*
 * Callbacks for executing a shortcut at a list position, showing more for a holder, and creating a
 * new shortcut.
 */
package com.renmevel.app.shortcuts;

import com.renmevel.model.shortcuts.Shortcut;

public interface ShortcutActionsListener {
    void onExecuteShortcut(Shortcut shortcut, ShortcutsVH vh, int position);
    void onShowMore(ShortcutsVH vh);
    void onCreateNew();
}
