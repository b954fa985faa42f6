package com.renmevel.model.user

/**
 * The user's tags.
 */
class Tags
