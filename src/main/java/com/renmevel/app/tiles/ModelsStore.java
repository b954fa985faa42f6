package com.renmevel.app.tiles;

import javax.inject.Inject;

public class ModelsStore {

    @Inject
    public ModelsStore() {
    }
}
