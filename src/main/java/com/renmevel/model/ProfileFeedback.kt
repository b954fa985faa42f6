package com.renmevel.model

/**
 * The body of the user's survey.
 */
class ProfileFeedback
