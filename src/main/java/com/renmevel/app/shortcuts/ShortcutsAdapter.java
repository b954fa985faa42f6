package com.renmevel.app.shortcuts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.R;
import com.renmevel.model.shortcuts.Shortcut;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shortcuts one per row, under a header and above "create new".
 */
public class ShortcutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Actions {
        void onExecute(Shortcut shortcut, ShortcutVH vh);

        void onEdit(Shortcut shortcut);

        void onRemove(Shortcut shortcut);

        void onCreateNew();
    }

    static final int HEADER = 0;
    static final int SHORTCUT = 1;
    static final int ADD = 2;

    private final Actions actions;
    private final List<Shortcut> shortcuts = new ArrayList<>();

    public ShortcutsAdapter(Actions actions) {
        this.actions = actions;
    }

    public void setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts.clear();
        this.shortcuts.addAll(shortcuts);
        notifyDataSetChanged();
    }

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }

    public void remove(Shortcut shortcut) {
        int index = shortcuts.indexOf(shortcut);
        shortcuts.remove(index);
        notifyItemRemoved(index + 1);
    }

    /**
     * Moves a shortcut between two adapter positions.
     */
    public void move(int from, int to) {
        Collections.swap(shortcuts, from - 1, to - 1);
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : position == shortcuts.size() + 1 ? ADD : SHORTCUT;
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
                return new ShortcutVH(inflater.inflate(R.layout.item_shortcut, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderVH) {
            ((HeaderVH) holder).title.setText(R.string.shortcuts_title);
        } else if (holder instanceof AddButtonVH) {
            ((AddButtonVH) holder).bind(actions::onCreateNew);
        } else {
            ((ShortcutVH) holder).bind(shortcuts.get(position - 1), actions);
        }
    }

    @Override
    public int getItemCount() {
        return shortcuts.size() + 2;
    }
}
