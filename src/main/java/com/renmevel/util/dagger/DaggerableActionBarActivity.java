package com.renmevel.util.dagger;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;
import android.view.View;

import com.renmevel.App;
import com.renmevel.R;

/**
 * An old-generation screen that injects itself through the Dagger 1 graph before its body runs.
 */
public abstract class DaggerableActionBarActivity extends AppCompatActivity implements Daggerable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject(this);
        setTheme(R.style.DaggerableActionBarTheme);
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

    /**
     * The app's resources hold AndroidX AppCompat's window layouts (abc_*), which the support
     * library's layouts share names with: this screen's theme has their AndroidX widgets made as
     * the support library's own.
     */
    public static class ViewInflater extends AppCompatViewInflater {

        private static final String ANDROIDX = "androidx.appcompat.widget.";

        @Override
        protected View createView(Context context, String name, AttributeSet attrs) {
            if (!name.startsWith(ANDROIDX)) {
                return null;
            }
            try {
                return (View) Class.forName("android.support.v7.widget." + name.substring(ANDROIDX.length()))
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
