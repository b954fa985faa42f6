package com.renmevel.app.profiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.util.retrofit.ChannelService;
import javax.inject.Inject;

public class RecipeCardsActivity extends AppCompatActivity {

    @Inject
    Navigator navigator;
    @Inject
    RecipeNavigator recipeNavigator;
    @Inject
    ChannelService channelService;
    @Inject
    ProfilesInteractor profilesInteractor;
    @Inject
    RecipeInteractor2 recipeInteractor2;
    @Inject
    RecipePresenter recipePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_cards);
    }
}
