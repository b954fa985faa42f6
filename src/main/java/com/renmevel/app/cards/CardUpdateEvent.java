/*
 * Holds one card id string, set by the constructor, in a public field.
 */
package com.renmevel.app.cards;

public class CardUpdateEvent {

    public String id;

    public CardUpdateEvent(String id) {
        this.id = id;
    }

}
