package com.renmevel.model.profiles

/**
 * The channel templates of the user's profiles.
 */
class ChannelTemplates
