package com.renmevel.app.tiles;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.Navigator;
import javax.inject.Inject;

public class TilesHolder extends RecyclerView.ViewHolder {

    @Inject
    Navigator navigator;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    public TilesHolder(View itemView) {
        super(itemView);
        App.obtain(itemView.getContext()).getComponent().inject(this);
    }
}
