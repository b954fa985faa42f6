package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class WorkersController {

    @Inject
    Gson gson;
    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;

}
