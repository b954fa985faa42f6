package com.renmevel.util;

/**
 * Logic that serves a screen while the screen is resumed.
 */
public class Controller<T> {

    private T controlled;

    public T getControlled() {
        return controlled;
    }

    public void onResume(T controlled) {
        this.controlled = controlled;
    }

    public void onPause() {
        this.controlled = null;
    }
}
