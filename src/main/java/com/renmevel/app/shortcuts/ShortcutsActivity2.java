package com.renmevel.app.shortcuts;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import javax.inject.Inject;

public class ShortcutsActivity2 extends AppCompatActivity {

    @Inject
    ShortcutsInteractor shortcutsInteractor;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ShortcutsPresenter shortcutsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.shortcuts_activity2);
    }
}
