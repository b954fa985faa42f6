/*
 * Wraps a list of tile groups in one public, mutable field.
 */
package com.renmevel.model.tiles;

import java.util.List;

public class TileGroupsData {
    public List<TileGroup> tileGroups;
}
