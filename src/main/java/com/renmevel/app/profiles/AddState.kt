package com.renmevel.app.profiles

/**
 * The states of adding a profile's channels, in order: every state up to running shows progress.
 */
@Suppress("EnumEntryName")
enum class AddState { waiting, running, error, input, finished }
