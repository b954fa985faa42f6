package com.renmevel.app.shortcuts;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.renmevel.App;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class ShortcutWidgetProvider extends AppWidgetProvider {

    @Inject
    UserService userService;
    @Inject
    ShortcutsController shortcutsController;
    @Inject
    PreferencesRepository preferencesRepositorys;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Asks every shortcut widget on the home screen to update.
     */
    public static void sendUpdateWidgetsBroadcast(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ShortcutWidgetProvider.class));
        Intent intent = new Intent(context, ShortcutWidgetProvider.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        App.obtain(context).getComponent().inject(this);
        super.onReceive(context, intent);
    }
}
