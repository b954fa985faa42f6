/*
 * Lists the stored preferences as two switches, metric units and the 24-hour clock, and three
 * read-only rows for timezone, currency and locale. On open, UserPreferences2 compares the stored
 * preferences with the runtime values and updates them when they differ. Each switch builds a new
 * Preferences with its one field flipped and every other field copied. That new Preferences is
 * stored in the repository, sent through UserPreferences2, and the list is redrawn from the
 * repository.
 */
package com.renmevel.app.userprofile;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.model.Preferences;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.ui.ViewModelAdapter;
import java.util.Arrays;
import javax.inject.Inject;
import kotlin.Unit;

/**
 * The user's preferences: measurement and clock as the user chooses, timezone, currency and locale
 * as the device has them. Each change is kept and sent.
 */
public class SettingsActivity extends AppCompatActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    UserService userService;
    UserPreferences2 userPreferences2;
    private ViewModelAdapter<UserVM> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_settings);
        userPreferences2 = new UserPreferences2(preferencesRepository, userService, getApplicationContext());
        // This check runs before show, so the list reads the preferences after any runtime update.
        if (userPreferences2.runtimeChanged(preferencesRepository.getPreferences())) {
            userPreferences2.update2runtime();
        }
        adapter = new ViewModelAdapter<>(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        show();
    }

    private void show() {
        // p is a snapshot taken once per show. Each switch flips its field relative to this
        // snapshot, which is why change calls show again to take a fresh one.
        final Preferences p = preferencesRepository.getPreferences();
        // Example: a measurement of "metric" flips to "imperial", and any other value, including
        // null, flips to "metric". Likewise "24h" flips to "12h", and anything else flips to
        // "24h".
        adapter.setData(Arrays.asList(
                new UserVM(R.layout.item_user_switch, getString(R.string.settings_metric), 0,
                        vm -> change(new Preferences("metric".equals(p.getMeasurement()) ? "imperial" : "metric", p.getClock(), p.getTimezone(), p.getCurrencyCode(), p.getLangs(), p.getLocale())),
                        "metric".equals(p.getMeasurement()), null, null),
                new UserVM(R.layout.item_user_switch, getString(R.string.settings_clock), 0,
                        vm -> change(new Preferences(p.getMeasurement(), "24h".equals(p.getClock()) ? "12h" : "24h", p.getTimezone(), p.getCurrencyCode(), p.getLangs(), p.getLocale())),
                        null, "24h".equals(p.getClock()), null),
                info(getString(R.string.settings_timezone, p.getTimezone())),
                info(getString(R.string.settings_currency, p.getCurrencyCode())),
                info(getString(R.string.settings_locale, p.getLocale()))));
    }

    private UserVM info(String label) {
        // Info rows have no switch state and a click that does nothing.
        return new UserVM(R.layout.item_user_link, label, 0, vm -> Unit.INSTANCE, null, null, null);
    }

    private Unit change(Preferences preferences) {
        // The new preferences are stored locally before being sent, and show then reads the stored
        // copy back.
        preferencesRepository.setPreferences(preferences);
        userPreferences2.updateServerPreferences(preferences);
        show();
        return Unit.INSTANCE;
    }
}
