/*
 * Declares TilesRefresh as a Refresh subclass that adds no members of its own.
 */
package com.renmevel.app.tiles;

import com.renmevel.app.Refresh;

public class TilesRefresh extends Refresh {
}
