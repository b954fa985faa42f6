package com.renmevel.app.auth;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class AuthActivity extends AppCompatActivity {

    @Inject
    RecipeInteractor recipeInteractor;
    @Inject
    BundleFlow bundleFlow;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_auth);
    }
}
