package com.renmevel.model

/**
 * The answer of the version check.
 */
class VersionSupportResponse
