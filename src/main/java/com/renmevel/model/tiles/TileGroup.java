package com.renmevel.model.tiles;

import com.renmevel.model.Group;

/**
 * A group of tiles.
 */
public class TileGroup extends Group {

    public TileGroup(String id, String label) {
        super(id, label);
    }
}
