/*
 * A deprecated Step that points to NStep and always reports false.
 */
package com.renmevel.model.discovery

import kotlin.jvm.JvmStatic

/**
 * @suppress
 */
@Deprecated("NStep")
class NullStep private constructor() : Step(null, 0, null, null, null) {
    override fun asBoolean() = false

    companion object {
        /**
         * Every read constructs a fresh instance.
         */
        @JvmStatic val instance: NullStep get() = NullStep()
    }
}
