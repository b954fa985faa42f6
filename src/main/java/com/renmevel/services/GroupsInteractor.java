package com.renmevel.services;

import android.content.Context;
import com.renmevel.R;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * The user's tile groups. A tile belongs to the groups its "groups" list names, so choosing the
 * tiles of a group updates those tiles.
 */
public class GroupsInteractor {

    private final Context context;
    private final UserService userService;

    @Inject
    public GroupsInteractor(Context context, UserService userService) {
        this.context = context;
        this.userService = userService;
    }

    public Observable<List<TileGroup>> getGroups() {
        return userService.getUserTileGroupData()
                .map(data -> data.tileGroups != null ? data.tileGroups : Collections.<TileGroup>emptyList());
    }

    /**
     * A blank label gives the group the default name.
     */
    public Observable<TileGroup> createGroup(String label) {
        return userService.createGroup(new TileGroup(null, label.trim().isEmpty() ? context.getString(R.string.group_default_name) : label));
    }

    public Observable<TileGroup> renameGroup(String groupId, String label) {
        return userService.editGroup(groupId, new TileGroup(groupId, label));
    }

    /**
     * Puts the chosen tiles in the group and takes the others out; only tiles whose membership
     * changes are sent.
     */
    public Completable setGroupTiles(String groupId, List<Tile> tiles, Collection<String> chosenTileIds) {
        List<Completable> updates = new ArrayList<>();
        for (Tile tile : tiles) {
            List<String> groups = tile.groups != null ? new ArrayList<>(tile.groups) : new ArrayList<>();
            boolean chosen = chosenTileIds.contains(tile.id);
            if (chosen != groups.contains(groupId)) {
                if (chosen) {
                    groups.add(groupId);
                } else {
                    groups.remove(groupId);
                }
                tile.groups = groups;
                updates.add(userService.updateTile(tile.id, tile).ignoreElements());
            }
        }
        return Completable.concat(updates);
    }

    /**
     * The server deletes only an empty group, so its tiles are taken out first.
     */
    public Completable deleteGroup(String groupId, List<Tile> tiles) {
        return setGroupTiles(groupId, tiles, Collections.<String>emptyList())
                .andThen(userService.deleteEmptyGroup(groupId).ignoreElements());
    }
}
