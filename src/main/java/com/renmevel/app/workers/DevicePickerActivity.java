package com.renmevel.app.workers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.ui.ClearableEditText;
import javax.inject.Inject;

public class DevicePickerActivity extends AppCompatActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Gson gson;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    DevicePickerMashData devicePickerMashData;
    ProgressBar progressBar;
    RelativeLayout devicePickerLayout;
    RecyclerView recyclerview;
    ClearableEditText editTextSearch;
    ImageView editTextSearchImg;
    EditText editGroupName;
    Button buttonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_device_picker);
        new DevicePickerActivity_ViewBinding(this);
    }
}
