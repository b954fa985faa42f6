package com.renmevel.app.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.MapView;
import com.renmevel.App;
import com.renmevel.R;

public class MapsActivity extends AppCompatActivity {

    MapView mapView;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        new MapsActivity_ViewBinding(this);
    }

    void onSetLocation(View view) {
    }
}
