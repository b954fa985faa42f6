/*
 * A single shared Step built from nulls and zero, whose asBoolean is always false.
 */
package com.renmevel.model.discovery

object NStep : Step(null, 0, null, null, null) {
    override fun asBoolean() = false
}
