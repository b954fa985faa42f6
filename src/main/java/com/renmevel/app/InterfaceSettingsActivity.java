package com.renmevel.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class InterfaceSettingsActivity extends AppCompatActivity {

    @Inject
    UserService userService;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ModelsStore modelsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_interface_settings);
    }
}
