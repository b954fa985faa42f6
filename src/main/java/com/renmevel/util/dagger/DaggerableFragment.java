/*
 * A fragment base that injects itself into the app's object graph from onAttach, after the super
 * call. Both inject overloads go through requireContext, so they only work while the fragment is
 * attached to a context.
 */
package com.renmevel.util.dagger;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renmevel.App;

/**
 * An old-generation fragment that injects itself through the Dagger 1 graph once attached.
 */
public abstract class DaggerableFragment extends Fragment implements Daggerable {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject(this);
    }

    @Override
    public void inject(Object objToInject) {
        App.obtain(requireContext()).inject(objToInject);
    }

    @Override
    public void inject(Object objToInject, Object... modules) {
        App.obtain(requireContext()).inject(objToInject, modules);
    }
}
