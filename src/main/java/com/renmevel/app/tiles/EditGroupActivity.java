package com.renmevel.app.tiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class EditGroupActivity extends AppCompatActivity {

    @Inject
    ModelsStore modelsStore;
    @Inject
    TilesController tilesController;
    @Inject
    UserService userService;
    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_edit_group);
    }
}
