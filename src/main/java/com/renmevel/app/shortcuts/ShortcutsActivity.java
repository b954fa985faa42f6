package com.renmevel.app.shortcuts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import javax.inject.Inject;

public class ShortcutsActivity extends AppCompatActivity {

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ShortcutsController controller;
    ViewGroup container;
    Button btnShowLess;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView shortcutRecycleView;
    View mEmptyView;
    ViewGroup animationContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_shortcuts);
        new ShortcutsActivity_ViewBinding(this);
    }

    void btnShowLessClick(View view) {
    }
}
