package com.renmevel.app.tiles;

import com.renmevel.model.units.UnitsTable;

import javax.inject.Inject;

public class ModelsStore {

    public final Models models = new Models();

    @Inject
    public ModelsStore() {
    }

    /**
     * The models the widgets are given: the units table.
     */
    public static class Models {
        public UnitsTable unitsTable;
    }
}
