/*
 * Edits one tile, chosen by the intent's tile id: on open it fetches the user's tiles and fills
 * the name field from the matching one. Renaming sends the field's text as the label and removal
 * deletes the tile; both go through done, which shows a loading layout and then records the
 * action, opens the tiles with a refresh and closes, or on failure hides the loading layout and
 * shows a toast. The requests run on the IO scheduler, report back on the main thread and are
 * cleared in onDestroy.
 */
package com.renmevel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.model.tiles.Tile;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import javax.inject.Inject;

/**
 * The settings of a tile's interface: its name, or its removal; then the tiles are shown anew.
 */
public class InterfaceSettingsActivity extends AppCompatActivity {

    @Inject
    UserService userService;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ModelsStore modelsStore;

    private String tileId;
    private EditText label;
    /**
     * Holds every subscription, so onDestroy can drop them all and no result reaches a finished
     * activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_interface_settings);
        tileId = getIntent().getStringExtra(Constants.TILE_ID);
        label = findViewById(R.id.edit_name);
        findViewById(R.id.button_submit).setOnClickListener(v -> done("rename",
                userService.updateTile(tileId, Collections.singletonMap("label", label.getText().toString())).ignoreElements()));
        findViewById(R.id.button_remove).setOnClickListener(v -> done("remove", userService.deleteTile(tileId)));
        disposables.add(userService.getUserTileData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // If more than one tile has this id, the last one's label stays in the field;
                    // with no match, the field keeps what it had.
                    for (Tile tile : data.tiles) {
                        if (tile.id.equals(tileId)) {
                            label.setText(tile.label);
                        }
                    }
                }, error -> Toast.makeText(this, R.string.error_connecting_renmevel, Toast.LENGTH_SHORT).show()));
    }

    private void done(String action, Completable change) {
        findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
        disposables.add(change.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    analyticsTracker.trackDeviceAction(action, tileId);
                    startActivity(navigator.newTilesWithRefresh());
                    finish();
                }, error -> {
                    // On failure the activity stays open with the loading layout hidden, so the
                    // user can try again.
                    findViewById(R.id.layout_loading).setVisibility(View.GONE);
                    Toast.makeText(this, R.string.error_connecting_renmevel, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
