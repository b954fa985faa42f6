package com.renmevel.app.workers;

import android.content.Context;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.model.workers.Worker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.Callback;
import javax.inject.Inject;

/**
 * Runs a worker at once over the realtime session: its property writes are published there.
 */
public class WorkersController {

    @Inject
    Gson gson;
    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;

    private final WorkerExecutor workerExecutor = new WorkerExecutor();

    public WorkersController(Context context) {
        App.obtain(context).getComponent().inject(this);
        App.obtain(context).inject(workerExecutor);
    }

    /**
     * Whether the worker carries the writes that run it.
     */
    public boolean canExecute(Worker worker) {
        return worker.getExecute() != null && !worker.getExecute().isEmpty();
    }

    public void execute(Worker worker, Callback<String> callback) {
        workerExecutor.sendExecuteMessage(worker.getExecute(), callback);
    }
}
