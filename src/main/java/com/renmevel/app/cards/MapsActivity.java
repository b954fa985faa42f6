/*
 * Lets the user pick a location by moving a map. The starting point comes from the latitude and
 * longitude extras, or 0, 0 when they are absent. Each time the camera stops, the text shows its
 * centre, and onSetLocation returns the last point shown under the same keys with RESULT_OK. The
 * activity passes its lifecycle calls on to the MapView.
 */
package com.renmevel.app.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.renmevel.R;
import java.util.Locale;

/**
 * Sets a location: the centre of the map when the user sets it, given back as the result.
 */
public class MapsActivity extends AppCompatActivity {

    public static final String EXTRA_LATITUDE = "extra-latitude";
    public static final String EXTRA_LONGITUDE = "extra-longitude";

    MapView mapView;
    TextView text;

    /**
     * This is the point last shown. onCreate sets it first and every camera stop updates it. The
     * map setup and onSetLocation both read it.
     */
    private LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        new MapsActivity_ViewBinding(this);
        // This runs before the map is ready, so location is already set when the getMapAsync
        // callback moves the camera to it.
        showLocation(new LatLng(getIntent().getDoubleExtra(EXTRA_LATITUDE, 0), getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0)));
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(map -> {
            map.moveCamera(CameraUpdateFactory.newLatLng(location));
            map.setOnCameraIdleListener(() -> showLocation(map.getCameraPosition().target));
        });
    }

    private void showLocation(LatLng location) {
        this.location = location;
        // Locale.US keeps a dot as the decimal separator, and five decimals are shown, so 51.5074
        // reads 51.50740.
        text.setText(String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    void onSetLocation(View view) {
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_LATITUDE, location.latitude)
                .putExtra(EXTRA_LONGITUDE, location.longitude));
        finish();
    }
}
