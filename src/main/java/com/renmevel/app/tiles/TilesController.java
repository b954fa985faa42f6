/*
 * Builds the data the tile screens use and forwards group changes. loadModels combines tiles from
 * the server, groups from GroupsInteractor, and a units table. The create, rename, set-tiles and
 * delete calls return GroupsInteractor's streams unchanged. Nothing is cached here; callers store
 * the results in ModelsStore.
 */
package com.renmevel.app.tiles;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.profiles.ProfilesInteractor;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.model.units.UnitsTable;
import com.renmevel.services.GroupsInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * Loads the user's tiles and groups, and changes the groups.
 */
public class TilesController {

    private final Realtime realtime;
    private final ChannelService channelService;
    private final UserService userService;
    private final CdnService cdnService;
    private final PreferencesRepository preferencesRepository;
    private final Gson gson;
    private final AnalyticsTracker analyticsTracker;
    private final GroupsInteractor groupsInteractor;
    private final ProfilesInteractor profilesInteractor;

    @Inject
    public TilesController(Realtime realtime, ChannelService channelService, UserService userService, CdnService cdnService, PreferencesRepository preferencesRepository, Gson gson, AnalyticsTracker analyticsTracker, GroupsInteractor groupsInteractor, ProfilesInteractor profilesInteractor) {
        this.realtime = realtime;
        this.channelService = channelService;
        this.userService = userService;
        this.cdnService = cdnService;
        this.preferencesRepository = preferencesRepository;
        this.gson = gson;
        this.analyticsTracker = analyticsTracker;
        this.groupsInteractor = groupsInteractor;
        this.profilesInteractor = profilesInteractor;
    }

    /**
     * The tiles and groups from the server; the units table from the CDN unless it is known.
     */
    public Observable<ModelsStore.Models> loadModels(UnitsTable knownUnitsTable) {
        // A table that is already known is reused, which saves a CDN request on each reload.
        Observable<UnitsTable> unitsTable = knownUnitsTable != null ? Observable.just(knownUnitsTable) : cdnService.getUnitsTable();
        // zip waits for one item from each of the three sources and builds a single Models from
        // them. If any source fails, the result fails, and the other two values are not returned.
        return Observable.zip(
                userService.getUserTileData().map(data -> data.tiles != null ? data.tiles : Collections.<Tile>emptyList()),
                groupsInteractor.getGroups(),
                unitsTable,
                (tiles, groups, units) -> {
                    // A new Models is built each time rather than filling ModelsStore's, so
                    // callers decide when to swap it in.
                    ModelsStore.Models models = new ModelsStore.Models();
                    models.tiles = tiles;
                    models.tileGroups = groups;
                    models.unitsTable = units;
                    return models;
                });
    }

    public Observable<TileGroup> createGroup(String label) {
        return groupsInteractor.createGroup(label);
    }

    public Observable<TileGroup> renameGroup(String groupId, String label) {
        return groupsInteractor.renameGroup(groupId, label);
    }

    /**
     * The full tile list is passed along with the chosen ids, so GroupsInteractor gets both, not
     * just the selection.
     */
    public Completable setGroupTiles(String groupId, List<Tile> tiles, Collection<String> chosenTileIds) {
        return groupsInteractor.setGroupTiles(groupId, tiles, chosenTileIds);
    }

    /**
     * The tiles are passed along so GroupsInteractor has the group's members as well as its id.
     */
    public Completable deleteGroup(String groupId, List<Tile> tiles) {
        return groupsInteractor.deleteGroup(groupId, tiles);
    }
}
