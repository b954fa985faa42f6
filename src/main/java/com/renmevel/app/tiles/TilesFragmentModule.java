/*
 * Dagger module with no provider methods that lists six tile classes for member injection;
 * complete = false leaves their dependencies to other modules.
 */
package com.renmevel.app.tiles;

import dagger.Module;

@Module(
        injects = {
                TilesFragment.class,
                TilesController.class,
                TilesHolder.class,
                TileControlHolder.class,
                EditGroupActivity.class,
                TileGroupsFragment.class
        }
        , complete = false
)
public class TilesFragmentModule {

    public TilesFragmentModule() {

    }


}
