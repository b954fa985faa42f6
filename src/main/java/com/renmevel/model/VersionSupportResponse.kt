package com.renmevel.model

/**
 * The answer of the version check: whether this version is still supported, and what to tell
 * the user when it is not.
 */
class VersionSupportResponse(val supported: Boolean = true, val message: String? = null)
