package com.renmevel.util.dagger;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmevel.App;

/**
 * An old-generation screen that injects itself through the Dagger 1 graph before its body runs.
 */
public abstract class DaggerableFragmentActivity extends FragmentActivity implements Daggerable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject(this);
        super.onCreate(savedInstanceState);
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
