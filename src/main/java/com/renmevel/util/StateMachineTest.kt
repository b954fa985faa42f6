/*
 * Folds actions pushed through onAction into successive states with RxJava scan, and listenState
 * exposes them as one shared stream. A moves to B on A1, B to C(true) on A2, and C to A when A3
 * holds a positive number, else to B; any other pairing keeps the state.
 */
package com.renmevel.util

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

class StateMachineTest(initialState:State) {

    private val actions = PublishSubject.create<Action>()
    /**
     * share() runs a single scan for all subscribers; actions sent while nobody listens are
     * dropped by the subject.
     */
    private val reducer = actions.scan( initialState, BiFunction(::reducer) ).share()

    private fun reducer(state: State, action: Action):State{
        var newState = state
        when(state){
            is State.A -> {

                if(action == Action.A1){
                    newState = State.B
                }

            }
            is State.B->{

                if(action is Action.A2){
                    newState = State.C(true)
                }

            }
            is State.C->{

                if(action is Action.A3){
                    // A3(0) leads to B, since zero is not positive.
                    newState = if(action.i>0)
                        State.A else State.B
                }

            }
        }
        return newState
    }

    fun onAction(action: Action) = actions.onNext(action)

    fun listenState():Observable<State> = reducer

}
