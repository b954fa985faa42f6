package com.renmevel.app.profiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import javax.inject.Inject;

public class RecipeShowInfoActivity extends AppCompatActivity {

    @Inject
    RecipeInteractor2 recipeInteractor2;
    @Inject
    ProfilesInteractor profilesInteractor;
    @Inject
    RecipeNavigator recipeNavigator;
    @Inject
    Navigator navigator;
    @Inject
    RecipePresenter recipePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_show_info);
    }
}
