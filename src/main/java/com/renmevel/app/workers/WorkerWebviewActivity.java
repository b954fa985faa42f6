package com.renmevel.app.workers;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class WorkerWebviewActivity extends AppCompatActivity {

    @Inject
    LocationInteractor locationInteractor;
    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_worker_webview);
    }
}
