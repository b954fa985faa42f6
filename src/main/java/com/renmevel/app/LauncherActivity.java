/*
 * Routes at start-up: with a stored sign-in, the saved user is signed in to the controller and the
 * home screen opens; otherwise the get-started screen opens. Either way the launcher finishes, so
 * Back does not return to it.
 */
package com.renmevel.app;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.AuthService;
import dagger.Lazy;
import javax.inject.Inject;

/**
 * The app's start: a signed-in user goes home, with the sessions signed in; anyone else gets
 * started.
 */
public class LauncherActivity extends AppCompatActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    AuthService authService;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Lazy, so the sign-in controller is built only when a user is logged in.
     */
    @Inject
    Lazy<SignUserController> lazySignUserController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_launcher);
        if (preferencesRepository.isLoggedIn()) {
            lazySignUserController.get().onSignIn(preferencesRepository.getUser());
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, GetStartedActivity.class));
        }
        finish();
    }
}
