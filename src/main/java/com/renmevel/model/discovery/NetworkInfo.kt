/*
 * Holds mutable, nullable IPv4 and IPv6 addresses, prefix lengths and broadcast strings.
 */
package com.renmevel.model.discovery

class NetworkInfo(var ip: String?, var prefixLength: String?, var broadcast: String?, var ipv6: String?, var prefixLengthv6: String?)
