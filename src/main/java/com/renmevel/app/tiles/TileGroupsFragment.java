package com.renmevel.app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class TileGroupsFragment extends Fragment {

    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserService userService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_tile_groups, container, false);
        return view;
    }
}
