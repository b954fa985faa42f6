/*
 * A Callback that drops both success and error, for calls whose result needs no handling.
 */
package com.renmevel.lib;

public class EmptyCallback<T> implements Callback<T> {
    @Override
    public void onSuccess(T t) {}

    @Override
    public void onError(Exception e) {}
}
