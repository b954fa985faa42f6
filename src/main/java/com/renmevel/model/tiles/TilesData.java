/*
 * Wraps a list of tiles in one public, mutable field.
 */
package com.renmevel.model.tiles;

import java.util.List;

public class TilesData {
    public List<Tile> tiles;
}
