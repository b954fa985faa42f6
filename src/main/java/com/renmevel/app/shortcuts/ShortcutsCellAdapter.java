package com.renmevel.app.shortcuts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;
import com.renmevel.model.shortcuts.Shortcut;
import java.util.ArrayList;
import java.util.List;

/**
 * The shortcuts as one cell; the full list has a header above it and "create new" below.
 */
public class ShortcutsCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int HEADER = 0;
    static final int CELL = 1;
    static final int ADD = 2;

    private final ShortcutActionsListener listener;
    private final boolean full;
    private final int collapsed;
    private List<Shortcut> shortcuts = new ArrayList<>();
    private boolean expanded;

    public ShortcutsCellAdapter(ShortcutActionsListener listener, boolean full, int collapsed) {
        this.listener = listener;
        this.full = full;
        this.collapsed = collapsed;
    }

    public void setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return full ? position : CELL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HEADER:
                return new HeaderVH(inflater.inflate(R.layout.item_header, parent, false));
            case ADD:
                return new AddButtonVH(inflater.inflate(R.layout.item_shortcut, parent, false));
            default:
                return new ShortcutsVH(inflater.inflate(R.layout.item_shortcuts_cell, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderVH) {
            ((HeaderVH) holder).title.setText(R.string.shortcuts_title);
        } else if (holder instanceof AddButtonVH) {
            ((AddButtonVH) holder).bind(listener::onCreateNew);
        } else {
            ((ShortcutsVH) holder).bind(shortcuts, expanded ? shortcuts.size() : collapsed, listener);
        }
    }

    @Override
    public int getItemCount() {
        return full ? 3 : 1;
    }
}
