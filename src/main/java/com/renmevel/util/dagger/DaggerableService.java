package com.renmevel.util.dagger;

import android.app.Service;

import com.renmevel.App;

/**
 * An old-generation service that injects itself through the Dagger 1 graph when created.
 */
public abstract class DaggerableService extends Service implements Daggerable {

    @Override
    public void onCreate() {
        super.onCreate();
        inject(this);
    }

    @Override
    public void inject(Object objToInject) {
        App.obtain(this).inject(objToInject);
    }

    @Override
    public void inject(Object objToInject, Object... modules) {
        App.obtain(this).inject(objToInject, modules);
    }
}
