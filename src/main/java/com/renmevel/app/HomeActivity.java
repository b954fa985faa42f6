/*
 * Builds the tabbed home screen: six pages go into a PagerAdapter in a fixed order, the ViewPager
 * and TabLayout are tied together and each tab gets the adapter's custom view. The starting page
 * comes from the intent's Frag through tabOf, and the page-change listener then sets the tab
 * alphas from that page. After that, a message from the intent is shown, the runtime user
 * preferences are updated if they changed, and the app version is checked.
 */
package com.renmevel.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.cards.CardFragment;
import com.renmevel.app.notifications.NotificationsInteractor;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TileGroupsFragment;
import com.renmevel.app.tiles.TilesFragment;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.app.workers.WorkersFragment;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.VersionUtil;
import javax.inject.Inject;

/**
 * The home screen: the tabs of menu_elements, one page each. The "fragment" extra
 * (a Constants.Frag) opens its tab, "extra-update-channels" has the tiles fetched anew and
 * "extra-message" is shown once.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * The alpha of a tab that is not selected.
     */
    public static final float TABS_ALPHA_UNSELECTED = 0.5f;

    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_UPDATE_CHANNELS = "extra-update-channels";
    public static final String EXTRA_MESSAGE = "extra-message";

    // Page indexes, in the order of menu_elements
    static final int TAB_TIMELINE = 0;
    static final int TAB_WORKERS = 1;
    static final int TAB_CHANNELS = 2;
    /**
     * The user page is the sixth (index 5); indexes 3 and 4, the groups and notifications pages,
     * have no Frag that opens them.
     */
    static final int TAB_USER = 5;

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    SignUserController signUserController;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    NotificationsInteractor notificationsInteractor;
    @Inject
    LocationInteractor locationInteractor;
    @Inject
    UserPreferences2 userPreferences2;
    @Inject
    ModelsStore modelsStore;
    @Inject
    VersionUtil versionUtil;

    ViewPager viewPager;
    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because analyticsTracker, userPreferences2 and the other fields
        // are read further down in this method.
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_home);
        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        // menu_elements must hold at least six comma-separated titles, since titles[0] to
        // titles[5] are read below; any extra title is ignored.
        String[] titles = getString(R.string.menu_elements).split(",");
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(new CardFragment(), titles[0], R.drawable.tab_timeline);
        pagerAdapter.addFragment(new WorkersFragment(), titles[1], R.drawable.tab_workers);
        pagerAdapter.addFragment(TilesFragment.newInstance(getIntent().getBooleanExtra(EXTRA_UPDATE_CHANNELS, false)), titles[2], R.drawable.tab_channels);
        pagerAdapter.addFragment(new TileGroupsFragment(), titles[3], R.drawable.tab_groups);
        pagerAdapter.addFragment(NotificationsFragment.newInstance(), titles[4], R.drawable.tab_notifications);
        pagerAdapter.addFragment(new UserFragment(), titles[5], R.drawable.tab_user);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager, which builds the tabs from the adapter,
        // so tab i here matches page i.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.buildTabView(i));
        }

        OnPageChangedListener pageChangedListener = new OnPageChangedListener(viewPager, pagerAdapter, analyticsTracker);
        viewPager.addOnPageChangeListener(pageChangedListener);
        // No smooth scroll, so the chosen page shows at once; a missing extra gives null, which
        // tabOf maps to the timeline, and the extra must be a Frag for the cast to hold.
        viewPager.setCurrentItem(tabOf((Constants.Frag) getIntent().getSerializableExtra(EXTRA_FRAGMENT)), false);
        // Sets the alphas from the page that is current once the jump above has happened.
        pageChangedListener.resetAlphas(viewPager.getCurrentItem());

        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // The message is read from the intent, so it is shown again if the activity is created
        // anew with the same intent.
        if (message != null) {
            FeedbackMessages.showMessage(viewPager, message);
        }
        // update2runtime runs only when runtimeChanged reports a difference for the stored
        // preferences.
        if (userPreferences2.runtimeChanged(preferencesRepository.getPreferences())) {
            userPreferences2.update2runtime();
        }
        versionUtil.checkVersion(this);
    }

    /**
     * Maps a Frag to its page index: null and timeline give 0, workers 1, channels and
     * devices_services_tiles_v1 both 2, and user 5; the default branch sends any other value to
     * the timeline.
     */
    static int tabOf(Constants.Frag fragment) {
        if (fragment == null) {
            return TAB_TIMELINE;
        }
        switch (fragment) {
            case workers:
                return TAB_WORKERS;
            case channels:
            case devices_services_tiles_v1:
                return TAB_CHANNELS;
            case user:
                return TAB_USER;
            default:
                return TAB_TIMELINE;
        }
    }
}
