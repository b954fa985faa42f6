/*
 * Reads the bundle from the BundleFlow singleton and builds one card per profile. It fetches each
 * card's channels, and enables submit only while every card reports valid. Submit passes all cards
 * to BundleInteractor and then opens the step that bundleFlow.next() removes from the flow. Each
 * subscription lives in one CompositeDisposable, which is cleared on destroy.
 */
package com.renmevel.app.profiles;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.model.profiles.Profile;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.ui.ViewModelAdapter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * A card for each profile of the bundle, with the channels found for it. Once every card holds
 * as many channels as its profile needs (picked by the user when there are more), they are added
 * and the bundle goes on to its next step.
 */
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
     * Holds the validity stream, every load and every submit, so onDestroy can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cards in profile order. Each card's idx equals its position here, which notifyItemChanged
     * relies on.
     */
    private final List<BundleVM> bundles = new ArrayList<>();
    private ViewModelAdapter<BundleVM> adapter;
    private View submit;

    /**
     * A card of a bundle's recipe.
     */
    public static class CardRecipeView extends FrameLayout {

        @Inject
        RecipeInteractor recipeInteractor;

        public CardRecipeView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Built from XML through the (Context, AttributeSet) constructor, so the view fills
            // its own fields from the app component.
            App.obtain(context).getComponent().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_bundle_cards);
        // Null unless BundleFlow.start ran before this screen opened, and getName would then
        // throw.
        Bundles.Service bundle = bundleFlow.getBundle();
        ((TextView) findViewById(R.id.title)).setText(bundle.getName());
        RecyclerView recyclerView = findViewById(R.id.devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewModelAdapter<>(this);
        recyclerView.setAdapter(adapter);

        List<Observable<Boolean>> valid = new ArrayList<>();
        for (Profile profile : bundle.getProfiles()) {
            // bundles.size() before the add is the card's index, giving 0, 1 and 2 for three
            // profiles.
            BundleVM card = new BundleVM(R.layout.bundle_item, profile, bundles.size());
            // Tapping a card fetches its channels again, which also retries after an error.
            card.setClick(v -> load(card));
            bundles.add(card);
            valid.add(card.getValidRx());
        }
        adapter.setData(bundles);

        submit = findViewById(R.id.button_submit);
        submit.setEnabled(false);
        submit.setOnClickListener(v -> subscribe());
        // combineLatest emits only once every card has emitted, then the AND of the latest values.
        // For [true, false], submit stays off until the second turns true. With no profiles it
        // never emits, so submit stays disabled.
        disposables.add(Observable.combineLatest(valid, all -> {
            for (Object one : all) {
                if (!(Boolean) one) {
                    return false;
                }
            }
            return true;
        }).subscribe(submit::setEnabled));
        for (BundleVM card : bundles) {
            load(card);
        }
    }

    private void load(BundleVM card) {
        card.setState(AddState.running);
        // Results switch to the main thread before the card and adapter are touched.
        disposables.add(profilesInteractor.getChannels(card.getProfile().getId()).observeOn(mainScheduler).subscribe(channels -> {
            card.setChannels(channels);
            card.setState(AddState.finished);
            adapter.notifyItemChanged(card.getIdx());
        }, error -> {
            card.setError(error);
            card.setState(AddState.error);
            adapter.notifyItemChanged(card.getIdx());
        }));
    }

    private void subscribe() {
        // Off while the request runs, so a second tap cannot send it twice. Only the error path
        // turns it back on.
        submit.setEnabled(false);
        disposables.add(bundleInteractor.subscribe(bundles).observeOn(mainScheduler).subscribe(() -> {
            BundleNavigator.navigateTo(this, bundleFlow.next());
            finish();
        }, error -> {
            submit.setEnabled(true);
            FeedbackMessages.showError(submit);
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops late results from updating the adapter of a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
