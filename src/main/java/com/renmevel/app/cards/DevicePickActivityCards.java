/*
 * Shows the devices from the EXTRA_DEVICES extra in a RecyclerView through DevicePickAdapter.
 * Tapping Done returns the adapter's chosen devices under the same extra with RESULT_OK and closes
 * the screen.
 */
package com.renmevel.app.cards;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import javax.inject.Inject;

/**
 * Picks devices for a card: the devices it is given, the chosen ones as its result.
 */
public class DevicePickActivityCards extends AppCompatActivity {

    public static final String EXTRA_DEVICES = "extra-devices";

    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    private DevicePickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.device_pick_activity_cards);
        adapter = new DevicePickAdapter(this);
        // The devices arrive as a parcelable array list. The chosen ones go back under the same
        // key, so the caller reads its result with EXTRA_DEVICES too.
        adapter.setDevices(getIntent().getParcelableArrayListExtra(EXTRA_DEVICES));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.button_done).setOnClickListener(v -> {
            // This is the only place a result is set, so leaving with Back gives the caller the
            // default cancelled result.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_DEVICES, adapter.getChosen()));
            finish();
        });
    }
}
