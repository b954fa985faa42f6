package com.renmevel.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.ProfilesPresenter;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.app.profiles.RecipeNavigator;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class ProfilesActivity extends AppCompatActivity {

    @Inject
    Navigator navigator;
    @Inject
    ProfilesPresenter profilesPresenter;
    @Inject
    BundleFlow bundleFlow;
    @Inject
    RecipeNavigator recipeNavigator;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RecipeInteractor recipeInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_profiles);
    }
}
