/*
 * Formats a time from a JSON element, which is parsed to a Date with the app's Gson. The stored
 * preferences choose the pattern through the clock setting and, when present, the time zone.
 */
package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.model.Preferences;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.UtilsExtensions;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import javax.inject.Inject;

/**
 * A card's time, on the user's clock (12h or 24h) and in the user's timezone.
 */
public class FieldTimeContainer extends FrameLayout implements Container<JsonElement> {

    @Inject
    PreferencesRepository preferencesRepository;

    public FieldTimeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor, so preferencesRepository is set before any
        // setContainerData call.
        App.obtain(context).getComponent().inject(this);
    }

    @Override
    public void setContainerData(JsonElement data) {
        Date time = UtilsExtensions.Companion.getGson().fromJson(data, Date.class);
        Preferences preferences = preferencesRepository.getPreferences();
        // Only the exact value "12h" gives the 12-hour pattern. Missing preferences or any other
        // value give 24 hours, so 14:05 shows as 14:05 and not 2:05 PM. Without a timezone the
        // format keeps the device's default zone.
        boolean twelveHours = preferences != null && "12h".equals(preferences.getClock());
        SimpleDateFormat format = new SimpleDateFormat(twelveHours ? "EEE d MMM, h:mm a" : "EEE d MMM, HH:mm", Locale.getDefault());
        if (preferences != null && preferences.getTimezone() != null) {
            format.setTimeZone(TimeZone.getTimeZone(preferences.getTimezone()));
        }
        ((TextView) findViewById(R.id.text)).setText(format.format(time));
    }
}
