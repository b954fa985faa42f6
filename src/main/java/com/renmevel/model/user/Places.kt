/*
 * Wraps the user's places in one read-only list, which may be null.
 */
package com.renmevel.model.user

class Places(val places: List<Place>?)
