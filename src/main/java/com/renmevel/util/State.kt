/*
 * Closed set of machine states: two singletons and one holding a Boolean.
 */
package com.renmevel.util

sealed class State{

    object A: State()
    object B: State()
    data class C(val b: Boolean):State()

}
