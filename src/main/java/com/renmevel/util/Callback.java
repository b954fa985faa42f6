package com.renmevel.util;

/**
 * Define a callback used to get result asynchronously.
 *
 * <p>A callback can get the result of an asynchronous operation.
 *
 * @param <T> The type of the result that can be set, in case of success.
 */
public interface Callback<T> {
    /**
     * Called when the result is successfully achieved.
     *
     * @param result The result of the asynchronous operation.
     */
    void onResult(T result);

    /**
     * Called when an error occurs and prevent the asynchronous
     * operation to return a result.
     *
     * @param exception The given error that prevent the task to
     *                  complete. It can hold additional information to help
     *                  to understand what happens.
     */
    void onError(Exception exception);
}
