/*
 * Holds an input's id, its control interface id and path list.
 */
package com.renmevel.model.channels

class Input(val id: String, val controlInterfaceId: String, val path: List<Path_>)
