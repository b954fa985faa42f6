package com.renmevel.model.discovery

/**
 * An action of a step; type is upnp-discovery, http, network-info or udp.
 */
class Action(val id: String?, val type: String?, val params: Param?)
