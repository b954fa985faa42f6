package com.renmevel.model.tiles

/**
 * The services the user subscribed to.
 */
class ServiceSubscriptions
