package com.renmevel.app.profiles;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.discovery.Result;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.ChannelService;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * A recipe step that looks for devices on the local network (list_devices, udp): what it finds
 * is shown, then posted to the recipe, which answers with the next step.
 */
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

    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<Result> results = Collections.emptyList();
    private ListView list;
    private View loading;
    private TextView empty;
    private View submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_recipe_cards);
        ((TextView) findViewById(R.id.title)).setText(recipePresenter.getPayload().getTitle());
        list = findViewById(R.id.devices);
        loading = findViewById(R.id.loading);
        empty = findViewById(R.id.tryAgain);
        empty.setOnClickListener(v -> search());
        submit = findViewById(R.id.button_submit);
        submit.setOnClickListener(v -> post());
        search();
    }

    private void search() {
        loading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        submit.setEnabled(false);
        disposables.add(recipePresenter.runActions().subscribe(this::show, error -> {
            loading.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }));
    }

    /**
     * Found nothing: the user can search again.
     */
    private void show(List<Result> results) {
        this.results = results;
        loading.setVisibility(View.GONE);
        List<String> found = new ArrayList<>();
        for (Result result : results) {
            found.add(result.getResult());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, found));
        empty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        submit.setEnabled(!results.isEmpty());
    }

    private void post() {
        submit.setEnabled(false);
        disposables.add(recipePresenter.next(Collections.singletonMap("actionsResults", results)).subscribe(state -> {
            recipePresenter.navigate(this, state);
            finish();
        }, error -> {
            submit.setEnabled(true);
            FeedbackMessages.showError(list);
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
