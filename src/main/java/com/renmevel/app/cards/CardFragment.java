package com.renmevel.app.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.shortcuts.ShortcutsInteractor;
import com.renmevel.app.shortcuts.ShortcutsPresenter;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class CardFragment extends Fragment {

    @Inject
    CardsController cardsController;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    ShortcutsInteractor shortcutsInteractor;
    @Inject
    ShortcutsPresenter shortcutsPresenter;
    @Inject
    LocationInteractor locationInteractor;
    View shortcutsCell;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    ViewFlipper viewFlipper;
    View newCards;
    View clearBtn;
    Button showMore;
    RecyclerView shortcutsList;
    Button tryAgain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        new CardFragment_ViewBinding(this, view);
        return view;
    }
}
