package com.renmevel.app.profiles;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Scheduler;
import javax.inject.Inject;

public class BundleCardsActivity extends AppCompatActivity {

    @Inject
    BundleFlow bundleFlow;
    @Inject
    ChannelService channelService;
    @Inject
    UserService userService;
    @Inject
    Realtime realtime;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Scheduler mainScheduler;
    @Inject
    FibaroApi fibaroApi;
    @Inject
    BundleInteractor bundleInteractor;
    @Inject
    ProfilesInteractor profilesInteractor;

    /**
     * A card of a bundle's recipe.
     */
    public static class CardRecipeView extends FrameLayout {

        @Inject
        RecipeInteractor recipeInteractor;

        public CardRecipeView(Context context, AttributeSet attrs) {
            super(context, attrs);
            App.obtain(context).getComponent().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_bundle_cards);
    }
}
