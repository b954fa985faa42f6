/*
 * Lets a Dagger object graph load TilesDaggerModule: it lists the three tile classes whose fields
 * the module injects and creates the module on request.
 */
package com.renmevel.app.tiles;

import dagger.internal.ModuleAdapter;

public final class TilesDaggerModule$$ModuleAdapter extends ModuleAdapter<TilesDaggerModule> {
  private static final String[] INJECTS = { "members/com.renmevel.app.tiles.TilesFragment", "members/com.renmevel.app.tiles.TilesController", "members/com.renmevel.app.tiles.TilesHolder", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TilesDaggerModule$$ModuleAdapter() {
    // The sixth argument is false to match complete = false on the module.
    super(TilesDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public TilesDaggerModule newModule() {
    return new TilesDaggerModule();
  }
}
