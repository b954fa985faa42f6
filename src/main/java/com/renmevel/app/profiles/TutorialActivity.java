package com.renmevel.app.profiles;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import javax.inject.Inject;

public class TutorialActivity extends AppCompatActivity {

    @Inject
    BundleFlow bundleFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_tutorial);
    }
}
