/*
 * Lists the user's tile groups. Tile data and group data are fetched together; both are stored in
 * ModelsStore and the groups go to an adapter of TileControlHolder rows. load runs when the view
 * is created and again on each TilesRefresh while the view exists. Starting a load cancels the one
 * still running. The new-group button opens EditGroupActivity without a group id, so it creates a
 * group.
 */
package com.renmevel.app.tiles;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.UserService;
import com.squareup.otto.Subscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The user's tile groups, with the number of their tiles and a button for a new one. Reloaded on a
 * TilesRefresh.
 */
public class TileGroupsFragment extends Fragment {

    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserService userService;

    RecyclerView recyclerView;
    View emptyView;
    private final GroupsAdapter adapter = new GroupsAdapter();
    private Disposable loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must precede load, which uses userService and modelsStore.
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_tile_groups, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.text_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.button_new_group).setOnClickListener(v -> startActivity(new Intent(getContext(), EditGroupActivity.class)));
        load();
        // Registering after the first load avoids a second load from a refresh event in between.
        // Registration lasts until onDestroyView.
        BusProvider.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        // Disposing stops a late result from touching views that no longer exist.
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
        // Cancelling the previous load keeps an older, slower response from overwriting a newer
        // one.
        if (loading != null) {
            loading.dispose();
        }
        // zip emits once, after both requests succeed. A failure in either one goes to the error
        // callback.
        loading = Observable.zip(userService.getUserTileData(), userService.getUserTileGroupData(), Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Missing groups become an empty list, which shows the empty view.
                    List<TileGroup> groups = data.second.tileGroups != null ? data.second.tileGroups : Collections.<TileGroup>emptyList();
                    // Tiles are stored before setGroups, so rebound rows count their tiles from
                    // fresh data.
                    modelsStore.models.tiles = data.first.tiles != null ? data.first.tiles : Collections.<Tile>emptyList();
                    // EditGroupActivity looks groups up here, via getGroup.
                    modelsStore.models.tileGroups = groups;
                    emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setGroups(groups);
                }, e -> {
                    Timber.d(e, "Groups not loaded");
                    FeedbackMessages.showError(recyclerView);
                });
    }

    /**
     * Binds each group to a TileControlHolder.
     */
    static class GroupsAdapter extends RecyclerView.Adapter<TileControlHolder> {

        private List<TileGroup> groups = Collections.emptyList();

        void setGroups(List<TileGroup> groups) {
            this.groups = groups;
            // Every row is rebound, since no finer change is tracked.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TileControlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TileControlHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile_group, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TileControlHolder holder, int position) {
            holder.bind(groups.get(position));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }
}
