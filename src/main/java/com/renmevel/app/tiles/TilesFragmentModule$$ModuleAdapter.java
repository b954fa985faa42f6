/*
 * Lets a Dagger object graph load TilesFragmentModule: it lists the six tile classes whose fields
 * the module injects and creates the module on request.
 */
package com.renmevel.app.tiles;

import dagger.internal.ModuleAdapter;

public final class TilesFragmentModule$$ModuleAdapter extends ModuleAdapter<TilesFragmentModule> {
  /**
   * Each key has the members/ prefix, which asks for field injection into an existing instance
   * rather than building the class.
   */
  private static final String[] INJECTS = { "members/com.renmevel.app.tiles.TilesFragment", "members/com.renmevel.app.tiles.TilesController", "members/com.renmevel.app.tiles.TilesHolder", "members/com.renmevel.app.tiles.TileControlHolder", "members/com.renmevel.app.tiles.EditGroupActivity", "members/com.renmevel.app.tiles.TileGroupsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TilesFragmentModule$$ModuleAdapter() {
    super(TilesFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public TilesFragmentModule newModule() {
    return new TilesFragmentModule();
  }
}
