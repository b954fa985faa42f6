package com.renmevel.app.userprofile;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.LocationInteractor;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class PlacesActivity extends AppCompatActivity {

    @Inject
    UserService userService;
    @Inject
    LocationInteractor locationInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_places);
    }
}
