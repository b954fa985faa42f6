package io.habit.analytics

/**
 * An interface which can be used to track events.
 */

interface Tracker {

    /**
     * @param tag a string identifying the event.
     * @param event a Map containing any properties that the Tracker should send while raising the
     * event.
     */

    fun track(tag: String, event: Map<String, Any?>?)

}
