package com.renmevel.app.cards;

public class CardFeedbackError {
    /**
     * Set once by the constructor, exactly as passed, with no null check.
     */
    public Throwable error;

    public CardFeedbackError(Throwable throwable) {
        error = throwable;
    }
}
