package com.renmevel.app.profiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import javax.inject.Inject;

public class SummaryActivity extends AppCompatActivity {

    @Inject
    BundleFlow bundleFlow;
    @Inject
    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_summary);
    }
}
