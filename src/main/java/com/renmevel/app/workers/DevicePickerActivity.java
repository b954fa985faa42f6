/*
 * Shows the devices of one type for the user to choose, filters them by a search text, and hands
 * the chosen ones on as JSON. The caller sets it up through extras: title, subtitle, search hint,
 * device type and whether several may be chosen. Devices are loaded once through
 * DevicePickerMashData into devices. search filters that list into the adapter on each text change
 * and after the load. next returns the choice and the group name with RESULT_OK, or for
 * ACTION_SHORTCUT_CREATE starts RulesBuilder with them, and finishes in both cases.
 */
package com.renmevel.app.workers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.cards.DevicePickAdapter;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.model.MyChannel;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.ui.ClearableEditText;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Picks devices of a type, found by a search. "Next" gives the chosen devices back as JSON with
 * the group's name; when the watch asks for a new shortcut, it goes on to the rules builder with
 * them, the name being the shortcut's.
 */
public class DevicePickerActivity extends AppCompatActivity {

    /**
     * With this intent action, next passes the choice on to RulesBuilder instead of returning it
     * to the caller.
     */
    public static final String ACTION_SHORTCUT_CREATE = "action.SHORTCUT_CREATE";
    public static final String EXTRA_MULTIPLE_SELECTION = "extra-agents-multiple-selection";
    public static final String EXTRA_EDITTEXT_HINT = "extra-agents-edittext-hint";
    public static final String EXTRA_FIRST_STRING = "extra-agents-first-string";
    public static final String EXTRA_DEVICE_TYPE = "extra-agents-device-type";
    public static final String EXTRA_ACTIONBAR_TEXT = "extra-agents-actionbar-text";
    /**
     * Holds the chosen devices as JSON. RulesBuilder reads it both from its start intent and from
     * a picker result.
     */
    public static final String EXTRA_DEVICES = "extra-devices";
    public static final String EXTRA_GROUP_NAME = "extra-group-name";

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Gson gson;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    DevicePickerMashData devicePickerMashData;
    ProgressBar progressBar;
    RelativeLayout devicePickerLayout;
    RecyclerView recyclerview;
    ClearableEditText editTextSearch;
    ImageView editTextSearchImg;
    EditText editGroupName;
    Button buttonNext;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private DevicePickAdapter adapter;
    /**
     * Holds the full, unfiltered list. It is empty until the load delivers, so a search before
     * that shows no rows.
     */
    private List<MyChannel> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_device_picker);
        new DevicePickerActivity_ViewBinding(this);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ACTIONBAR_TEXT)) {
            setTitle(intent.getStringExtra(EXTRA_ACTIONBAR_TEXT));
        }
        if (getSupportActionBar() != null) {
            // A missing extra gives null, which leaves the action bar with no subtitle.
            getSupportActionBar().setSubtitle(intent.getStringExtra(EXTRA_FIRST_STRING));
        }
        editTextSearch.setHint(intent.getStringExtra(EXTRA_EDITTEXT_HINT));
        adapter = new DevicePickAdapter(this);
        // Only one device may be chosen unless the caller asks for multiple selection.
        adapter.setMultiple(intent.getBooleanExtra(EXTRA_MULTIPLE_SELECTION, false));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit and always against the full list, so deleting
                // characters widens the results again.
                search(s.toString());
            }
        });
        buttonNext.setOnClickListener(v -> next());

        // The list stays hidden behind the progress bar until the devices arrive.
        progressBar.setVisibility(View.VISIBLE);
        devicePickerLayout.setVisibility(View.GONE);
        // A null device type makes DevicePickerMashData offer every channel. The result is
        // delivered on the main thread, so the views can be touched directly in these callbacks.
        disposables.add(devicePickerMashData.getDevices(intent.getStringExtra(EXTRA_DEVICE_TYPE)).subscribe(found -> {
            devices = found;
            // Applies any text typed while the devices were loading.
            search(editTextSearch.getText().toString());
            progressBar.setVisibility(View.GONE);
            devicePickerLayout.setVisibility(View.VISIBLE);
        }, throwable -> {
            progressBar.setVisibility(View.GONE);
            // On error the list layout stays hidden, so the toast is the only feedback.
            Toast.makeText(this, R.string.error_connecting_renmevel, Toast.LENGTH_LONG).show();
        }));
    }

    @Override
    protected void onDestroy() {
        // clear cancels the pending load; unlike dispose, it leaves the composite usable.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The devices whose name or profile holds the text.
     */
    void search(String text) {
        // Example: " Hall" becomes "hall" and matches a device named "Hallway" or one with profile
        // "Hall lights". An empty query matches every device with a non-null name or profile.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<MyChannel> found = new ArrayList<>();
        for (MyChannel device : devices) {
            if (contains(device.getContent(), query) || contains(device.getProfileName(), query)) {
                found.add(device);
            }
        }
        adapter.setDevices(found);
    }

    private static boolean contains(String value, String query) {
        // Both sides are lowercased with Locale.ROOT, so matching doesn't change with the device
        // language.
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    void next() {
        // With nothing chosen, a toast is shown and the screen stays open.
        if (adapter.getChosen().isEmpty()) {
            Toast.makeText(this, R.string.devices_none_chosen, Toast.LENGTH_LONG).show();
            return;
        }
        // The list is serialized with the injected Gson, and RulesBuilder reads it back as a list
        // of MyChannel.
        String chosen = gson.toJson(adapter.getChosen());
        // The group name may be empty; it is passed on as typed.
        String name = editGroupName.getText().toString();
        if (ACTION_SHORTCUT_CREATE.equals(getIntent().getAction())) {
            // The shortcut path always asks RulesBuilder to show the shortcut in the watch and
            // uses the group name as the shortcut's name.
            startActivity(new Intent(this, RulesBuilder.class)
                    .putExtra(EXTRA_DEVICES, chosen)
                    .putExtra(RulesBuilder.EXTRA_NAME, name)
                    .putExtra(RulesBuilder.EXTRA_SHOW_IN_WATCH, true));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICES, chosen).putExtra(EXTRA_GROUP_NAME, name));
        }
        // The screen closes in both branches, and in the shortcut branch no result is set for the
        // caller.
        finish();
    }
}
