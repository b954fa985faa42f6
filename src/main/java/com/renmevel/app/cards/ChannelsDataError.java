/*
 * Wraps a Throwable given to its constructor in a private field.
 */
package com.renmevel.app.cards;

public class ChannelsDataError {
    private Throwable throwable;
    public ChannelsDataError(Throwable throwable) {
        this.throwable = throwable;
    }
}
