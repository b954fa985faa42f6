/*
 * Base receiver that stores the Context it is given and injects itself from the application's
 * object graph on every broadcast.
 */
package com.renmevel.util.dagger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renmevel.App;

public abstract class DaggerableReceiver extends BroadcastReceiver implements Daggerable {

    private Context context;

    /**
     * Subclasses that override this must call it first, because inject relies on the context
     * stored here.
     */
    @Override public void onReceive(Context context, Intent intent) {
        this.context = context;
        inject(this);
    }

    @Override public void inject(Object objToInject) {
        App.obtain(context).inject(objToInject);
    }

    @Override public void inject(Object objToInject, Object... modules) {
        App.obtain(context).inject(objToInject, modules);
    }
}
