package com.renmevel.model.discovery

/**
 * The parameters of an action; each action type reads its own.
 */
class Param(
    val st: String?,
    val mx: String?,
    val method: String?,
    val url: String?,
    val headers: String?,
    val body: String?,
    val completionStatusCode: String?,
    val pInterface: String?,
    val netmask: Boolean,
    val broadcast: Boolean,
    val ip: Boolean,
    val expectResponse: Boolean,
    val host: String?,
    val port: Int,
    val data: String?,
    val ttl: Int
)
