/*
 * Runs two lists on one screen. Services come from ProfilesPresenter in load and are shown by
 * name; a pick either starts a recipe, whose states go to RecipeNavigator, or starts a bundle and
 * moves to its next step. For profiles, the activity registers on the bus while resumed, asks
 * ProfilesController for them on each resume, and takes the list, a redirect or an error in its
 * @Subscribe methods. The clicked profile is kept in selectedProfile so the redirect can pass its
 * id and name to local discovery.
 */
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
import com.renmevel.model.profiles.Profile;
import com.renmevel.providers.BusProvider;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.FeedbackMessages;
import com.squareup.otto.Subscribe;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The services and bundles of devices the user can add; picking one starts adding it. Below them,
 * the device profiles (ProfilesController): a profile whose authorization redirects is looked for
 * on the local network from the redirect's location.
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
    /**
     * In the same order as the names given to the list's adapter, so a click position indexes
     * straight into it.
     */
    private final List<Bundles.Service> services = new ArrayList<>();
    private ListView list;
    private View loading;
    private final ProfilesController profilesController = new ProfilesController();
    private final List<Profile> profiles = new ArrayList<>();
    private ProfilesAdapter profilesAdapter;
    private Profile selectedProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_profiles);
        list = findViewById(R.id.list_profiles);
        loading = findViewById(R.id.layout_loading);
        list.setOnItemClickListener((parent, view, position, id) -> onSelect(services.get(position)));
        // The controller is created with the activity but injected here, before onResume first
        // asks it for profiles.
        App.obtain(this).inject(profilesController);
        profilesAdapter = new ProfilesAdapter(this, profiles);
        ListView profileList = findViewById(R.id.list_device_profiles);
        profileList.setAdapter(profilesAdapter);
        profileList.setOnItemClickListener((parent, view, position, id) -> {
            // Set before the authorization is asked for, since onAuthorizationRedirect reads the
            // profile's id and name from it.
            selectedProfile = profiles.get(position);
            profilesAdapter.setSelectedPosition(position);
            profilesAdapter.notifyDataSetChanged();
            profilesController.getAuthorization(selectedProfile.getId());
        });
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between resume and pause, so events posted while paused are not received
        // here.
        BusProvider.getInstance().register(this);
        profilesController.getProfiles();
    }

    @Override
    protected void onPause() {
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * The bus delivers by the posted object's class, and the profiles come as an ArrayList.
     */
    @Subscribe
    public void onProfiles(ArrayList<Profile> profiles) {
        // Refilled in place, since this is the list instance given to the adapter in onCreate.
        this.profiles.clear();
        this.profiles.addAll(profiles);
        profilesAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAuthorizationRedirect(ProfilesController.ControllerData data) {
        // Opens local discovery with the selected profile and the redirect location from
        // data.getData(); selectedProfile is set by the profile click that asked for the
        // authorization.
        startActivity(new Intent(this, LocalDiscoveryActivity.class).putExtra("profile_id", selectedProfile.getId())
                .putExtra("extra-profile-name", selectedProfile.getName()).putExtra(LocalDiscoveryActivity.EXTRA_URL, data.getData()));
    }

    @Subscribe
    public void onProfilesError(ProfilesController.ControllerError error) {
        // A network failure gets the connection message, and anything else the generic one.
        FeedbackMessages.showMessage(list, error.isNetwork() ? R.string.error_connecting_server : R.string.error_generic);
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
            // The retry action calls load again, which shows the loading layout anew; it returns
            // kotlin.Unit because the action is a Kotlin function type.
            FeedbackMessages.showMessageWithAction(list, getString(R.string.try_again), null, null, v -> {
                load();
                return kotlin.Unit.INSTANCE;
            });
        }));
    }

    private void onSelect(Bundles.Service service) {
        // A recipe streams states, each passed to RecipeNavigator, with an error shown on failure;
        // any other service starts a bundle and moves at once to bundleFlow's next step.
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
        // Only the auth request is handled; any other request code is left to the superclass call
        // above.
        if (requestCode == AuthActivity.REQUEST_AUTH) {
            if (resultCode == RESULT_OK) {
                BundleNavigator.navigateTo(this, bundleFlow.next());
            } else {
                // data can be null, for example when the user backs out, and it goes to
                // AuthActivity.getMessage as it is.
                FeedbackMessages.showMessage(list, AuthActivity.getMessage(this, data));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions keeps service and recipe results from reaching a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }
}
