package com.renmevel.app.userprofile;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class SettingsActivity extends AppCompatActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_settings);
    }
}
