package com.renmevel.app.profiles;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.profiles.RecipeResult;
import com.renmevel.util.FeedbackMessages;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collections;
import javax.inject.Inject;

/**
 * A recipe step that tells the user something (show_info); going on asks the recipe for its
 * next step.
 */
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

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_show_info);
        RecipeResult.Payload payload = recipePresenter.getPayload();
        ((TextView) findViewById(R.id.title)).setText(payload.getTitle());
        ((TextView) findViewById(R.id.textView)).setText(payload.getText());
        findViewById(R.id.button_submit).setOnClickListener(v -> disposables.add(recipePresenter.next(Collections.emptyMap()).subscribe(state -> {
            recipePresenter.navigate(this, state);
            finish();
        }, error -> FeedbackMessages.showError(v))));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
