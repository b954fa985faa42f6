package com.renmevel.model.discovery

import com.google.gson.annotations.SerializedName

/**
 * The parameters of an action; each action type reads its own. The JSON names are those the
 * local discovery reads (LocalDiscoveryController): interface, and prefixLength for netmask.
 */
class Param(
    val st: String?,
    val mx: String?,
    val method: String?,
    val url: String?,
    val headers: String?,
    val body: String?,
    val completionStatusCode: String?,
    @SerializedName("interface") val pInterface: String?,
    @SerializedName("prefixLength") val netmask: Boolean,
    val broadcast: Boolean,
    val ip: Boolean,
    val expectResponse: Boolean,
    val host: String?,
    val port: Int,
    val data: String?,
    val ttl: Int
)
