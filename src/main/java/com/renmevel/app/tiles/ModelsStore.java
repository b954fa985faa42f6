package com.renmevel.app.tiles;

import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.model.units.UnitsTable;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * What the screens share of the user's tiles: the tiles, their groups and the units table, as last
 * loaded. Null until loaded.
 */
public class ModelsStore {

    public static class Models {
        public UnitsTable unitsTable;
        public List<Tile> tiles;
        public List<TileGroup> tileGroups;
    }

    public Models models = new Models();

    @Inject
    public ModelsStore() {
    }

    /**
     * The loaded tiles that list the group.
     */
    public List<Tile> getGroupTiles(String groupId) {
        List<Tile> groupTiles = new ArrayList<>();
        if (models.tiles != null) {
            for (Tile tile : models.tiles) {
                if (tile.groups != null && tile.groups.contains(groupId)) {
                    groupTiles.add(tile);
                }
            }
        }
        return groupTiles;
    }

    public TileGroup getGroup(String groupId) {
        if (models.tileGroups != null) {
            for (TileGroup group : models.tileGroups) {
                if (group.getId().equals(groupId)) {
                    return group;
                }
            }
        }
        return null;
    }
}
