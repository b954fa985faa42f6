/*
 * An intent service base that injects itself into the app's object graph in onCreate, after the
 * platform's own setup. The work in onHandleIntent runs after onCreate, so injected fields are
 * already set there. The name is passed straight to IntentService.
 */
package com.renmevel.util.dagger;

import android.app.IntentService;

import com.renmevel.App;

/**
 * An old-generation intent service that injects itself through the Dagger 1 graph when created.
 */
public abstract class DaggerableIntentService extends IntentService implements Daggerable {

    public DaggerableIntentService(String name) {
        super(name);
    }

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
