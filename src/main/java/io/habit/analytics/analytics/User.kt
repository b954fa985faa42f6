package io.habit.analytics.analytics

/**
 * Identifies a user by a required id, with optional name and email.
 */
data class User(
    val id: String,
    val name: String?,
    val email: String?
)
