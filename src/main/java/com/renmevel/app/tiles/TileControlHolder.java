/*
 * Shows one tile group's name and how many loaded tiles belong to it. A row click opens the
 * interface screen for the group, and the edit button opens EditGroupActivity. Both receive the
 * group id in Constants.GROUP_ID.
 */
package com.renmevel.app.tiles;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.tiles.TileGroup;
import javax.inject.Inject;

/**
 * A tile group: a click opens the interface that controls its tiles, the edit button its
 * EditGroupActivity.
 */
public class TileControlHolder extends RecyclerView.ViewHolder {

    @Inject
    Navigator navigator;
    @Inject
    ModelsStore modelsStore;

    private final TextView title;
    private final TextView label;

    public TileControlHolder(View itemView) {
        super(itemView);
        // Injected in the constructor because bind needs modelsStore.
        App.obtain(itemView.getContext()).getComponent().inject(this);
        title = itemView.findViewById(R.id.title);
        label = itemView.findViewById(R.id.label);
    }

    public void bind(final TileGroup group) {
        title.setText(group.getLabel());
        // The count comes from the last loaded tiles, and is 0 while none are loaded.
        int count = modelsStore.getGroupTiles(group.getId()).size();
        // count is passed twice: once to pick the plural form, once as the number in the text.
        label.setText(itemView.getResources().getQuantityString(R.plurals.group_tiles, count, count));
        itemView.setOnClickListener(v -> v.getContext().startActivity(navigator.gotoInterface().putExtra(Constants.GROUP_ID, group.getId())));
        itemView.findViewById(R.id.button_edit).setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), EditGroupActivity.class).putExtra(Constants.GROUP_ID, group.getId())));
    }
}
