package com.renmevel.app.shortcuts;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import javax.inject.Inject;

/**
 * The home-screen widget: the user's first shortcuts, each executed by a tap.
 */
public class ShortcutWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_EXECUTE = "com.renmevel.action.EXECUTE_SHORTCUT";
    public static final String EXTRA_SHORTCUT_ID = "extra-shortcut-id";
    static final int MAX_SHORTCUTS = 4;
    static final String ORIGIN = "widget";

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
        if (ACTION_EXECUTE.equals(intent.getAction())) {
            execute(context, intent.getStringExtra(EXTRA_SHORTCUT_ID));
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (!preferencesRepositorys.isLoggedIn()) {
            appWidgetManager.updateAppWidget(appWidgetIds, message(context, R.string.please_login));
            return;
        }
        PendingResult result = goAsync();
        shortcutsController.getShortcuts().subscribe(shortcuts -> {
            appWidgetManager.updateAppWidget(appWidgetIds, shortcuts.isEmpty() ? message(context, R.string.no_shortcuts) : views(context, shortcuts));
            result.finish();
        }, throwable -> {
            appWidgetManager.updateAppWidget(appWidgetIds, message(context, R.string.error_connecting_renmevel));
            result.finish();
        });
    }

    private static RemoteViews message(Context context, int text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_shortcuts);
        views.setTextViewText(R.id.widget_message, context.getString(text));
        views.setViewVisibility(R.id.widget_message, View.VISIBLE);
        views.removeAllViews(R.id.widget_shortcuts);
        return views;
    }

    private static RemoteViews views(Context context, List<Shortcut> shortcuts) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_shortcuts);
        views.setViewVisibility(R.id.widget_message, View.GONE);
        views.removeAllViews(R.id.widget_shortcuts);
        for (int i = 0; i < Math.min(MAX_SHORTCUTS, shortcuts.size()); i++) {
            Shortcut shortcut = shortcuts.get(i);
            Intent execute = new Intent(context, ShortcutWidgetProvider.class)
                    .setAction(ACTION_EXECUTE)
                    .putExtra(EXTRA_SHORTCUT_ID, shortcut.getId());
            RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.widget_shortcut_item);
            item.setTextViewText(R.id.widget_shortcut, shortcut.getLabel());
            item.setOnClickPendingIntent(R.id.widget_shortcut, PendingIntent.getBroadcast(context, i, execute,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            views.addView(R.id.widget_shortcuts, item);
        }
        return views;
    }

    private void execute(Context context, String shortcutId) {
        PendingResult result = goAsync();
        userService.executeShortcut(shortcutId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    analyticsTracker.trackShortcutExecute(shortcutId, ORIGIN, ShortcutsInteractor.MODE);
                    Toast.makeText(context, R.string.shortcut_done, Toast.LENGTH_SHORT).show();
                    result.finish();
                }, throwable -> {
                    Toast.makeText(context, R.string.shortcut_failed, Toast.LENGTH_SHORT).show();
                    result.finish();
                });
    }
}
