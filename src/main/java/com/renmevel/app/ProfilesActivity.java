package com.renmevel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.auth.AuthActivity;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.BundleNavigator;
import com.renmevel.app.profiles.ProfilesPresenter;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.app.profiles.RecipeNavigator;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.FeedbackMessages;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The services and bundles of devices the user can add; picking one starts adding it.
 */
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

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Bundles.Service> services = new ArrayList<>();
    private ListView list;
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_profiles);
        list = findViewById(R.id.list_profiles);
        loading = findViewById(R.id.layout_loading);
        list.setOnItemClickListener((parent, view, position, id) -> onSelect(services.get(position)));
        load();
    }

    private void load() {
        loading.setVisibility(View.VISIBLE);
        disposables.add(profilesPresenter.getServices().subscribe(services -> {
            loading.setVisibility(View.GONE);
            this.services.addAll(services);
            List<String> names = new ArrayList<>();
            for (Bundles.Service service : services) {
                names.add(service.getName());
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        }, error -> {
            loading.setVisibility(View.GONE);
            FeedbackMessages.showMessageWithAction(list, getString(R.string.try_again), null, null, v -> {
                load();
                return kotlin.Unit.INSTANCE;
            });
        }));
    }

    private void onSelect(Bundles.Service service) {
        if (profilesPresenter.isRecipe(service)) {
            disposables.add(profilesPresenter.startRecipe(service).subscribe(state -> recipeNavigator.navigateTo(this, state),
                    error -> FeedbackMessages.showError(list)));
        } else {
            profilesPresenter.startBundle(service);
            BundleNavigator.navigateTo(this, bundleFlow.next());
        }
    }

    /**
     * The bundle's authorization (request 46) goes on with the bundle's next step, or shows why it
     * was refused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AuthActivity.REQUEST_AUTH) {
            if (resultCode == RESULT_OK) {
                BundleNavigator.navigateTo(this, bundleFlow.next());
            } else {
                FeedbackMessages.showMessage(list, AuthActivity.getMessage(this, data));
            }
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
