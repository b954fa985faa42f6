package com.renmevel.app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class TilesFragment extends Fragment {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Navigator navigator;
    @Inject
    UserPreferences2 userPreferences2;
    @Inject
    TilesController tilesController;
    @Inject
    ModelsStore modelsStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_tiles, container, false);
        return view;
    }
}
