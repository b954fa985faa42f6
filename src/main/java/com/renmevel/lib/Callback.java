/*
 * Callback delivers one result or one error. Callbacks fans each success or error out to every
 * registered handler, in the order they were added. Its CopyOnWriteArrayList lets handlers be
 * added or removed during a dispatch, and the loop already running keeps to the list as it was
 * when iteration began.
 */
package com.renmevel.lib;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public interface Callback<T> {
    public void onSuccess(T t);
    public void onError(Exception e);

    public static class Callbacks<T> {

        private final List<Callback<T>> handlers = new CopyOnWriteArrayList<Callback<T>>();

        public final void add(Callback<T> handler) {
            this.handlers.add(handler);
        }

        public final void clear() {
            this.handlers.clear();
        }

        public final void onSuccess(T t) {
            for (Callback<T> handler : handlers) {
                handler.onSuccess(t);
            }
        }

        public final void onError(Exception e) {
            for (Callback<T> handler : handlers) {
                handler.onError(e);
            }
        }

        public final void remove(Callback<T> handler) {
            this.handlers.remove(handler);
        }

        public static class Simple extends Callbacks<Void> {
            public final void onSuccess() {
                super.onSuccess(null);
            }

            public final void onError() {
                // Each handler receives a null exception here.
                super.onError(null);
            }
        }
    }
}
