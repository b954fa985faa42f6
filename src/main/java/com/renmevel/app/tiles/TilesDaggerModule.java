/*
 * Dagger module with no provider methods; it only lists tile classes for member injection and
 * leaves their dependencies to other modules.
 */
package com.renmevel.app.tiles;

import dagger.Module;

@Module(
        injects = {
                TilesFragment.class,
                TilesController.class,
                TilesHolder.class}
        , complete = false
)
public class TilesDaggerModule {

    public TilesDaggerModule() {
    }
}
