/*
 * Shows the about screen with the app's version name and reports the visit to analytics each time
 * onCreate runs. The version is read from the package manager by looking up this app's own package
 * name.
 */
package com.renmevel.app.userprofile;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import javax.inject.Inject;

/**
 * What the app is, and its version.
 */
public class AboutActivity extends AppCompatActivity {

    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analyticsTracker is null until injection runs, so this must come before the tracking
        // call below.
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_about);
        analyticsTracker.trackNavigateTo("About");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the version is passed to the format string
            // as null instead of failing.
            version = null;
        }
        ((TextView) findViewById(R.id.text_version)).setText(getString(R.string.about_version, version));
    }
}
