/*
 * Widget provider that injects itself from the application graph on every broadcast, before the
 * normal widget dispatch runs.
 */
package com.renmevel.util.dagger;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.renmevel.App;

public class DaggerableWidgetProvider extends AppWidgetProvider implements Daggerable{

    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // Injection runs before super.onReceive, so onUpdate and the other callbacks see the
        // injected fields. The context must be stored before inject is called.
        inject(this);
        super.onReceive(context, intent);
    }

    @Override
    public void inject(Object objToInject) {
        App.obtain(mContext).inject(objToInject);
    }

    @Override
    public void inject(Object objToInject, Object... modules) {
        App.obtain(mContext).inject(objToInject, modules);
    }
}
