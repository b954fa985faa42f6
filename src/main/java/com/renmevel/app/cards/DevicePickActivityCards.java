package com.renmevel.app.cards;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import javax.inject.Inject;

public class DevicePickActivityCards extends AppCompatActivity {

    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.device_pick_activity_cards);
    }
}
