package com.renmevel.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.notifications.NotificationsInteractor;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class HomeActivity extends AppCompatActivity {

    /**
     * The alpha of a tab that is not selected.
     */
    public static final float TABS_ALPHA_UNSELECTED = 0.5f;

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    SignUserController signUserController;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    NotificationsInteractor notificationsInteractor;
    @Inject
    LocationInteractor locationInteractor;
    @Inject
    UserPreferences2 userPreferences2;
    @Inject
    ModelsStore modelsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_home);
    }
}
