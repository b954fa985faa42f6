package com.renmevel.app.profiles;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.model.profiles.Bundles;
import com.squareup.picasso.Picasso;
import javax.inject.Inject;

/**
 * The bundle is added: what it now does for the user; done goes home, to the refreshed tiles.
 */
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
        Bundles.Summary summary = bundleFlow.getBundle().getSummary();
        Picasso.with(this).load(summary.getTopUrl()).into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.title)).setText(summary.getTitle());
        ((TextView) findViewById(R.id.textView)).setText(summary.getBody());
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            startActivity(navigator.newTilesWithRefresh());
            finish();
        });
    }
}
