package com.renmevel.app.profiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class RecipeOAuthActivity extends AppCompatActivity {

    @Inject
    RecipeNavigator recipeNavigator;
    @Inject
    RecipeInteractor2 recipeInteractor;
    @Inject
    RecipePresenter recipePresenter;
    @Inject
    ChannelService channelService;
    @Inject
    ProfilesInteractor profilesInteractor;
    @Inject
    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_o_auth);
    }
}
