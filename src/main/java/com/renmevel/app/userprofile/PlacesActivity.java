/*
 * Shows four fixed place kinds: home, work, gym and school. Each row uses the server's place with
 * that id when there is one, and otherwise a placeholder with no address. load fetches the places
 * into saved, and show rebuilds the rows from it. Clicking a row opens a dialog to edit its
 * address and, for a place the server has, to delete it. After each successful change the list is
 * loaded again from the server. All subscriptions go into one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.renmevel.app.userprofile;

import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.model.user.Place;
import com.renmevel.services.LocationInteractor;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.ui.ViewModelAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import kotlin.Unit;
import timber.log.Timber;

/**
 * The user's home, work, gym and school: a click sets the address of one, or deletes it.
 */
public class PlacesActivity extends AppCompatActivity {

    /**
     * KINDS and NAMES are parallel arrays: index i pairs a place id with its display name, so both
     * must keep the same length and order.
     */
    static final String[] KINDS = {"home", "work", "gym", "school"};
    static final int[] NAMES = {R.string.place_home, R.string.place_work, R.string.place_gym, R.string.place_school};

    @Inject
    UserService userService;
    @Inject
    LocationInteractor locationInteractor;

    RecyclerView recyclerView;
    private ViewModelAdapter<UserVM> adapter;
    // The places the server has, by id
    private final Map<String, Place> saved = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_places);
        adapter = new ViewModelAdapter<>(this);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending calls so none of their callbacks run after destruction. Once
        // disposed, the composite also disposes anything added to it later.
        disposables.dispose();
        super.onDestroy();
    }

    void load() {
        disposables.add(userService.getPlaces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(places -> {
                    // The map is cleared before refilling, so a place deleted on the server
                    // disappears from the map too.
                    saved.clear();
                    if (places.getPlaces() != null) {
                        for (Place place : places.getPlaces()) {
                            // Places are stored by id, and show looks them up by kind. A place
                            // whose id is not in KINDS is stored but never shown.
                            saved.put(place.getId(), place);
                        }
                    }
                    show();
                }, this::showError));
    }

    private void show() {
        List<UserVM> items = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            Place place = saved.get(KINDS[i]);
            // Example: if the server has only "work", the home, gym and school rows get new Places
            // with their localized names and a null address and wifi.
            if (place == null) {
                place = new Place(KINDS[i], getString(NAMES[i]), null, null);
            }
            // Every row gets edit as its click handler, and the place travels in the view model.
            items.add(new UserVM(R.layout.item_place, null, 0, this::edit, null, null, place));
        }
        adapter.setData(items);
    }

    /**
     * edit returns Unit because the view model takes a Kotlin function as its click handler.
     */
    private Unit edit(UserVM vm) {
        final Place place = vm.getPlace();
        final EditText address = new EditText(this);
        address.setId(R.id.address);
        address.setHint(R.string.place_address_hint);
        address.setText(place.getAddress());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(place.getName())
                .setView(address)
                .setPositiveButton(R.string.place_save, (d, which) -> {
                    // The wifi value is carried over unchanged; only the address comes from the
                    // text field.
                    Place changed = new Place(place.getId(), place.getName(), address.getText().toString(), place.getWifi());
                    // A place the server already has is updated by id; a placeholder is created
                    // instead.
                    change(saved.containsKey(place.getId()) ? userService.setPlace(place.getId(), changed) : userService.setPlace(changed));
                })
                .setNegativeButton(android.R.string.cancel, null);
        // Delete is offered only for places in saved, because a placeholder has nothing on the
        // server to delete.
        if (saved.containsKey(place.getId())) {
            dialog.setNeutralButton(R.string.place_delete, (d, which) -> change(userService.deletePlace(place.getId())));
        }
        dialog.show();
        return Unit.INSTANCE;
    }

    /**
     * Loads the places anew once the change is done.
     */
    private void change(Observable<Place> call) {
        // ignoreElements drops the place the call returns, so only completion matters. Example:
        // saving the home address completes, then load fetches all places again and show redraws
        // the four rows.
        disposables.add(call.ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::load, this::showError));
    }

    private void showError(Throwable e) {
        Timber.d(e, "Places call failed");
        FeedbackMessages.showError(recyclerView);
    }
}
