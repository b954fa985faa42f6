/*
 * Edits one tile group, or creates one when the intent names no known group. Tiles come from
 * ModelsStore, or from the server when none are cached. They are listed as checkboxes, with the
 * group's current tiles checked. Save or delete builds a Completable, and finishAfter runs it off
 * the main thread. On success it posts TilesRefresh, so subscribed screens reload, then closes. On
 * failure it re-enables the buttons and shows an error.
 */
package com.renmevel.app.tiles;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * Names a tile group and chooses its tiles: the group of the Constants.GROUP_ID extra, or a new one
 * without it. Saving or deleting posts a TilesRefresh and closes the screen.
 */
public class EditGroupActivity extends AppCompatActivity {

    @Inject
    ModelsStore modelsStore;
    @Inject
    TilesController tilesController;
    @Inject
    UserService userService;
    @Inject
    AnalyticsTracker analyticsTracker;

    EditText groupName;
    ListView tilesList;
    Button saveButton;
    Button deleteButton;
    private TileGroup group;
    private List<Tile> tiles = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before modelsStore and the other fields are used below.
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_edit_group);
        groupName = findViewById(R.id.group_name);
        tilesList = findViewById(R.id.list_tiles);
        saveButton = findViewById(R.id.button_save);
        deleteButton = findViewById(R.id.button_delete);
        saveButton.setOnClickListener(v -> save());
        deleteButton.setOnClickListener(v -> delete());

        // With no extra, or an id not among the loaded groups, getGroup returns null, and the
        // screen works in create mode.
        group = modelsStore.getGroup(getIntent().getStringExtra(Constants.GROUP_ID));
        analyticsTracker.trackNavigateTo(group != null ? "Edit Group" : "New Group");
        if (group != null) {
            groupName.setText(group.getLabel());
        } else {
            // delete() dereferences group, so the button is hidden when there is none.
            deleteButton.setVisibility(View.GONE);
        }
        if (modelsStore.models.tiles != null) {
            showTiles(modelsStore.models.tiles);
        } else {
            // Tiles fetched here are shown but not written into ModelsStore.
            disposables.add(userService.getUserTileData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> showTiles(data.tiles != null ? data.tiles : new ArrayList<>()), this::showError));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending load or save from touching a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    private void showTiles(List<Tile> tiles) {
        // List row i stands for tiles.get(i); save maps checked rows back through this same index.
        this.tiles = tiles;
        List<String> labels = new ArrayList<>();
        for (Tile tile : tiles) {
            labels.add(tile.label);
        }
        tilesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < tiles.size(); i++) {
            // A tile is checked only when editing and its groups list contains this group's id.
            tilesList.setItemChecked(i, group != null && tiles.get(i).groups != null && tiles.get(i).groups.contains(group.getId()));
        }
    }

    void save() {
        final String label = groupName.getText().toString();
        // Whitespace-only names such as "  " are rejected, though a valid name is saved untrimmed.
        if (label.trim().isEmpty()) {
            groupName.setError(getString(R.string.group_name_needed));
            return;
        }
        final List<String> chosen = new ArrayList<>();
        for (int i = 0; i < tiles.size(); i++) {
            if (tilesList.isItemChecked(i)) {
                chosen.add(tiles.get(i).id);
            }
        }
        Completable saving;
        if (group == null) {
            // A new group has no id yet, so its tiles are set only after the server returns the
            // created group.
            saving = tilesController.createGroup(label)
                    .flatMapCompletable(created -> tilesController.setGroupTiles(created.getId(), tiles, chosen));
        } else {
            // The rename runs only when the label changed. ignoreElements turns it into a
            // Completable, and andThen sets the tiles after the rename completes.
            saving = (label.equals(group.getLabel()) ? Completable.complete() : tilesController.renameGroup(group.getId(), label).ignoreElements())
                    .andThen(tilesController.setGroupTiles(group.getId(), tiles, chosen));
        }
        finishAfter(saving);
    }

    void delete() {
        finishAfter(tilesController.deleteGroup(group.getId(), tiles));
    }

    private void finishAfter(Completable change) {
        // Both buttons stay disabled while the change runs, which stops a second save or delete
        // from starting.
        saveButton.setEnabled(false);
        deleteButton.setEnabled(false);
        disposables.add(change
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // TileGroupsFragment and TilesFragment reload on this event.
                    BusProvider.getInstance().post(new TilesRefresh());
                    setResult(RESULT_OK);
                    finish();
                }, e -> {
                    // Re-enabling does not change visibility, so in create mode delete stays
                    // hidden.
                    saveButton.setEnabled(true);
                    deleteButton.setEnabled(true);
                    showError(e);
                }));
    }

    private void showError(Throwable e) {
        Timber.d(e, "Group not changed");
        FeedbackMessages.showError(tilesList);
    }
}
