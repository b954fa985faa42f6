/*
 * Fills a container with one inflated button per shortcut, up to a count given by the caller. A
 * "show more" button appears when shortcuts are left over. A click tags the button with its
 * shortcut and reports the shortcut, this holder and its index to the listener. The caller later
 * passes that index back to showExecuted, which briefly swaps the button's text for a result
 * message.
 */
package com.renmevel.app.shortcuts;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;
import com.renmevel.model.shortcuts.Shortcut;
import java.util.List;

/**
 * A cell of shortcuts, each a button that executes it; more than fit are behind "show more".
 */
public class ShortcutsVH extends RecyclerView.ViewHolder {

    /**
     * Milliseconds the result text stays before the label comes back.
     */
    static final long FEEDBACK_MS = 2000;

    ViewGroup containerShortcuts;
    Button btnShowMore;

    public ShortcutsVH(View itemView) {
        super(itemView);
        // containerShortcuts and btnShowMore must be set before bind runs.
        new ShortcutsVH_ViewBinding(this, itemView);
    }

    void bind(List<Shortcut> shortcuts, int shown, ShortcutActionsListener listener) {
        // A recycled holder keeps the previous buttons, so they are removed first. This also keeps
        // each child index equal to its shortcut index.
        containerShortcuts.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // Example: 5 shortcuts with shown = 3 give buttons 0 to 2, and "show more" becomes
        // visible. With shown larger than the list, every shortcut gets a button.
        for (int i = 0; i < Math.min(shown, shortcuts.size()); i++) {
            final Shortcut shortcut = shortcuts.get(i);
            final int position = i;
            TextView button = (TextView) inflater.inflate(R.layout.item_shortcut_chip, containerShortcuts, false);
            button.setText(shortcut.getLabel());
            if (shortcut.getColor() != null) {
                // A non-null color must be a string Color.parseColor accepts, or it throws.
                button.setBackgroundColor(Color.parseColor(shortcut.getColor()));
            }
            button.setOnClickListener(v -> {
                // The tag is set only on click, so showExecuted acts only on buttons that were
                // actually pressed.
                v.setTag(shortcut);
                listener.onExecuteShortcut(shortcut, this, position);
            });
            containerShortcuts.addView(button);
        }
        btnShowMore.setVisibility(shortcuts.size() > shown ? View.VISIBLE : View.GONE);
        btnShowMore.setOnClickListener(v -> listener.onShowMore(this));
    }

    /**
     * The shortcut's button tells how its execution went for a while.
     */
    public void showExecuted(int position, boolean success) {
        final View child = containerShortcuts.getChildAt(position);
        // A position past the current children gives null, for example after a rebind with fewer
        // buttons. An untagged button was never clicked. Both cases are skipped.
        if (child == null || !(child.getTag() instanceof Shortcut)) {
            return;
        }
        final TextView button = (TextView) child;
        final String label = ((Shortcut) child.getTag()).getLabel();
        button.setText(success ? R.string.shortcut_done : R.string.shortcut_failed);
        // The label is taken from the tag rather than the current text, so the button gets back
        // its label, not the result message.
        button.postDelayed(() -> button.setText(label), FEEDBACK_MS);
    }
}
