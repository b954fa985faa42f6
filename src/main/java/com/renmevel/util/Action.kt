/*
 * Closed set of reducer inputs: two singleton actions and one carrying an Int.
 */
package com.renmevel.util

sealed class Action{

    object A1: Action()
    object A2: Action()
    data class A3(val i:Int):Action()

}
