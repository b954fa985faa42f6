package com.renmevel.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.InterfacePresenter2;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.ui.ijk.VideoFrame;
import javax.inject.Inject;

public class InterfaceActivity extends AppCompatActivity {

    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    Gson gson;
    @Inject
    InterfacePresenter2 interfacePresenter2;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    Realtime realtime;
    RecyclerView recyclerViewChannels;
    View layoutDevicesLoading;
    ViewGroup layoutWebView;
    WebView webView;
    View layoutError;
    View tiles;
    ImageView slidingIndicatorIcon;
    View stub;
    VideoFrame videoFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_interface);
        new InterfaceActivity_ViewBinding(this);
    }
}
