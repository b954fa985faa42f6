/*
 * Callable contract mapping a current state and an action to the next state.
 */
package com.renmevel.util

interface Reduxer{
    operator fun invoke(state: State, action: Action):State
}
