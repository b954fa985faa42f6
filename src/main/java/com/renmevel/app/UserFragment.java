package com.renmevel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class UserFragment extends Fragment {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    SignUserController signUserController;
    @Inject
    Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        return view;
    }
}
