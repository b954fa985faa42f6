/*
 * Binds one tile to a reusable list row. The constructor injects dependencies and finds the image
 * and the two text views once. bind fills those views from a tile and replaces the row's click
 * handlers. Both a tap and a long press start an activity and carry the tile's id under
 * Constants.TILE_ID: the tap starts the intent the navigator gives for the interface, and the long
 * press opens InterfaceSettingsActivity. A recycled row must go through bind again, or its
 * listeners keep pointing at the previous tile.
 */
package com.renmevel.app.tiles;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.InterfaceSettingsActivity;
import com.renmevel.model.tiles.Tile;
import com.squareup.picasso.Picasso;
import javax.inject.Inject;

/**
 * A tile in the list; a click opens its interface.
 */
public class TilesHolder extends RecyclerView.ViewHolder {

    @Inject
    Navigator navigator;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    private final ImageView image;
    private final TextView title;
    private final TextView label;

    public TilesHolder(View itemView) {
        super(itemView);
        // The injected fields stay null until this injection runs, so it comes before anything
        // that uses them.
        App.obtain(itemView.getContext()).getComponent().inject(this);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        label = itemView.findViewById(R.id.label);
    }

    public void bind(final Tile tile) {
        title.setText(tile.label);
        // A tile without channel info sets null, which clears any profile name a recycled row
        // still shows from its previous tile.
        label.setText(tile.channelInfo != null ? tile.channelInfo.getProfileName() : null);
        // The device placeholder is shown in the image while the photo at photoUrl loads.
        Picasso.with(itemView.getContext()).load(tile.photoUrl).placeholder(R.drawable.device_placeholder).into(image);
        // The final tile is captured by the lambda, so the click opens the tile this row was last
        // bound to.
        itemView.setOnClickListener(v -> v.getContext().startActivity(navigator.gotoInterface().putExtra(Constants.TILE_ID, tile.id)));
        // A long press opens the tile's settings.
        itemView.setOnLongClickListener(v -> {
            v.getContext().startActivity(new Intent(v.getContext(), InterfaceSettingsActivity.class).putExtra(Constants.TILE_ID, tile.id));
            // Returning true consumes the long press, so the plain click handler does not also
            // fire.
            return true;
        });
    }
}
