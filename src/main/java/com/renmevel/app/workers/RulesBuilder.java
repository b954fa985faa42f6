package com.renmevel.app.workers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class RulesBuilder extends AppCompatActivity {

    @Inject
    Gson gson;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RulesBuilderController controller;
    @Inject
    TilesController tilesController;
    @Inject
    UserService userService;
    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    EditText workerLabel;
    ImageView cleanName;
    LinearLayout dynamicLayoutTrigger;
    LinearLayout dynamicLayoutActions;
    LinearLayout dynamicLayoutStates;
    LinearLayout mainHeader;
    View bigPlusTrigger;
    View bigPlusAction;
    View bigPlusState;
    View bottomWhiteBlock;
    Button finish;
    ViewGroup container;
    View mWatchOptionsContainer;
    AppCompatCheckBox chkShowInWatch;
    View topBlock;
    ImageView icon;
    View styledLine;
    View mScrollContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_rules_builder);
        new RulesBuilder_ViewBinding(this);
    }

    /**
     * The shortcut was saved: it goes back to the caller as JSON.
     */
    void successSendData(String shortcut) {
        setResult(RESULT_OK, new Intent().putExtra("shortcut", shortcut));
        finish();
    }

    void failSendData() {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
    }
}
