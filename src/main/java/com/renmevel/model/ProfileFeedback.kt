package com.renmevel.model

/**
 * The body of the user's survey: the options the user chose and what the user wrote.
 */
class ProfileFeedback(val options: List<String>, val comment: String?)
