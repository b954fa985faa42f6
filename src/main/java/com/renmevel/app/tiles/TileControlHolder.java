package com.renmevel.app.tiles;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.Navigator;
import javax.inject.Inject;

public class TileControlHolder extends RecyclerView.ViewHolder {

    @Inject
    Navigator navigator;
    @Inject
    ModelsStore modelsStore;

    public TileControlHolder(View itemView) {
        super(itemView);
        App.obtain(itemView.getContext()).getComponent().inject(this);
    }
}
