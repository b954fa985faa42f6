package com.renmevel.util.dagger;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renmevel.App;

/**
 * An old-generation screen that injects itself through the Dagger 1 graph before its body runs.
 */
public abstract class DaggerableActionBarActivity extends AppCompatActivity implements Daggerable {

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

    /**
     * While working, shows the loading view and hides the content; after, the other way round.
     */
    protected void doingBackgroundWork(boolean working, View loading, View content) {
        loading.setVisibility(working ? View.VISIBLE : View.GONE);
        content.setVisibility(working ? View.GONE : View.VISIBLE);
    }
}
