/*
 * Shows the user's tiles. Cached models are reused unless none exist or the host asked for fresh
 * ones. load fetches tiles, groups and units through TilesController and replaces ModelsStore's
 * models with the result. Pulling down, the retry button and each TilesRefresh all call load, and
 * a new load cancels the one in progress. A swipe spinner, an empty view and an error view show
 * where loading stands.
 */
package com.renmevel.app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.model.tiles.Tile;
import com.renmevel.providers.BusProvider;
import com.renmevel.services.PreferencesRepository;
import com.squareup.otto.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The user's tiles. They are loaded when none are known yet, when the host asks for fresh ones
 * (ARG_UPDATE), on a pull and on a TilesRefresh.
 */
public class TilesFragment extends Fragment {

    /**
     * Key of the boolean argument that forces a reload when the view is created.
     */
    static final String ARG_UPDATE = "extra-update-channels";

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Navigator navigator;
    @Inject
    UserPreferences2 userPreferences2;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    View emptyView;
    View errorView;
    private final TilesAdapter adapter = new TilesAdapter();
    private Disposable loading;

    /**
     * Fragments are rebuilt from their arguments, so the flag goes in a Bundle rather than a
     * field.
     */
    public static TilesFragment newInstance(boolean update) {
        TilesFragment fragment = new TilesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_UPDATE, update);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes before the modelsStore check below.
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_tiles, container, false);
        swipeRefresh = view.findViewById(R.id.layout_swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.text_empty);
        errorView = view.findViewById(R.id.layout_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::load);
        // The retry button runs the same load as a pull.
        view.findViewById(R.id.btn_try_again).setOnClickListener(v -> load());

        // Example: cached tiles with update false are shown at once. With update true, or no
        // cached tiles, a load starts. Without arguments, for example when the fragment is not
        // created through newInstance, a cached list is simply shown.
        if (modelsStore.models.tiles == null || (getArguments() != null && getArguments().getBoolean(ARG_UPDATE))) {
            load();
        } else {
            show(modelsStore.models.tiles);
        }
        // Registration lasts until onDestroyView; load runs on each TilesRefresh.
        BusProvider.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        // Stops a pending load from updating views that no longer exist.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onTilesRefresh(TilesRefresh refresh) {
        load();
    }

    void load() {
        if (loading != null) {
            // Cancelling the previous load keeps an older response from replacing newer data.
            loading.dispose();
        }
        // Shows the spinner for button and event loads too, not only pulls. show or the error
        // callback clears it.
        swipeRefresh.setRefreshing(true);
        // Passing the cached units table means only the first load fetches it from the CDN.
        loading = tilesController.loadModels(modelsStore.models.unitsTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {
                    // The whole Models object is replaced, so groups and units change along with
                    // tiles for every screen reading ModelsStore.
                    modelsStore.models = models;
                    show(models.tiles);
                }, e -> {
                    Timber.d(e, "Tiles not loaded");
                    swipeRefresh.setRefreshing(false);
                    // The error view hides the empty view so the two are never visible together.
                    // The old list stays in the adapter.
                    errorView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                });
    }

    private void show(List<Tile> tiles) {
        swipeRefresh.setRefreshing(false);
        errorView.setVisibility(View.GONE);
        // Every successful show hides the error view, so a retry clears an earlier failure.
        emptyView.setVisibility(tiles.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setTiles(tiles);
    }

    /**
     * Binds each tile to a TilesHolder. setTiles rebinds every row.
     */
    static class TilesAdapter extends RecyclerView.Adapter<TilesHolder> {

        private List<Tile> tiles = Collections.emptyList();

        void setTiles(List<Tile> tiles) {
            this.tiles = tiles;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TilesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TilesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TilesHolder holder, int position) {
            holder.bind(tiles.get(position));
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }
    }
}
