package com.renmevel.app.profiles;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.util.retrofit.ChannelService;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collections;
import javax.inject.Inject;

/**
 * Where the browser comes back to after a recipe's oauth step (muzcommand://oauth): the answer
 * goes to the recipe, which goes on with its next step. A refusal ("error") ends the recipe
 * here, with a message.
 */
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

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_o_auth);
        TextView message = findViewById(R.id.error);
        findViewById(R.id.button_submit).setOnClickListener(v -> finish());
        Uri answer = getIntent().getData();
        if (answer.getQueryParameter("error") != null) {
            message.setText(R.string.devices_authorization_refused);
            return;
        }
        disposables.add(recipePresenter.next(Collections.singletonMap("callbackUrl", answer.toString())).subscribe(state -> {
            recipePresenter.navigate(this, state);
            finish();
        }, error -> message.setText(R.string.error_generic)));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
