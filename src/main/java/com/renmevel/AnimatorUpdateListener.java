/*
 * Adapts a ValueAnimator update callback to a typed callback: each frame's animated value is cast
 * to T and passed to the wrapped Runnable, skipped when that Runnable is null.
 */
package com.renmevel;

import android.animation.ValueAnimator;

public class AnimatorUpdateListener<T> implements ValueAnimator.AnimatorUpdateListener {
    private Runnable<T> mUpdateFunc;

    public interface Runnable<T> {
        void run(T value);
    }

    public AnimatorUpdateListener(Runnable<T> updateFunc) {
        mUpdateFunc = updateFunc;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mUpdateFunc != null) {
            mUpdateFunc.run((T) animation.getAnimatedValue());
        }
    }
}
