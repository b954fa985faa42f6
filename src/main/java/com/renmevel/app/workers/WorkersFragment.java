package com.renmevel.app.workers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class WorkersFragment extends Fragment {

    @Inject
    UserService userService;
    @Inject
    TilesController tilesController;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ModelsStore modelsStore;
    @Inject
    LocationInteractor locationInteractor;
    @Inject
    CdnService cdnService;
    @Inject
    ChannelService channelService;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    UserPreferences2 userPreferences2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_workers, container, false);
        return view;
    }
}
