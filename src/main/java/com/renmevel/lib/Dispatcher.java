/*
 * Dispatcher handlers return true when they consume a result. Group asks its handlers in order
 * until one accepts, and Abstract refuses everything, so subclasses override only what they
 * handle.
 */
package com.renmevel.lib;

import java.util.ArrayList;

public interface Dispatcher<T> {
    public boolean onResult(T response);
    public boolean onResult(T request, Callback<Response> callback);
    public boolean onError(Exception e);

    public static class Group<T> implements Dispatcher<T> {

        /**
         * Handlers must not be added or removed while a dispatch is running, because the ArrayList
         * iterator would throw ConcurrentModificationException.
         */
        private ArrayList<Dispatcher<T>> handlers = new ArrayList<Dispatcher<T>>();

        public void add(Dispatcher<T> handler) {
            this.handlers.add(handler);
        }

        public boolean remove(Dispatcher<T> handler) {
            return this.handlers.remove(handler);
        }

        public void clear() {
            this.handlers.clear();
        }

        @Override
        public final boolean onResult(T response) {
            // Passes a null callback, so each handler receives the one-argument call.
            return this.onResult(response, null);
        }

        // Returns true as soon as one handler accepts the result
        @Override
        public final boolean onResult(T response, Callback<Response> callback) {
            for (Dispatcher<T> handler :  this.handlers) {
                // Each handler receives exactly one form of the call: the one-argument form when
                // the callback is null, and the two-argument form otherwise.
                if (callback == null && handler.onResult(response))
                    return true;

                if (callback != null && handler.onResult(response, callback))
                    return true;
            }
            return false;
        }

        @Override
        public boolean onError(Exception exception) {
            for (Dispatcher<T> handler :  this.handlers) {
                // Errors follow the same first-accepting-handler rule and return false when the
                // list is empty.
                if(handler.onError(exception))
                    return true;
            }
            return false;
        }
    }

    public static class Abstract<T> implements Dispatcher<T> {

        @Override
        public boolean onResult(T response) {
            return false;
        }

        @Override
        public boolean onResult(T response, Callback<Response> callback) {
            return false;
        }

        @Override
        public boolean onError(Exception exception) { return false; }

    }

}
