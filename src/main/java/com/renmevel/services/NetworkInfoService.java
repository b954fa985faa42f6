/*
 * Answers a discovery step's query about one named network interface. getInfo looks the interface
 * up by the Param's name, walks its addresses, and fills a NetworkInfo with only what the ip,
 * netmask and broadcast flags ask for. It then serializes the result with the injected Gson.
 * context and gson arrive by field injection after the empty constructor, so getInfo needs a fully
 * injected instance.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;
import com.renmevel.model.discovery.NetworkInfo;
import com.renmevel.model.discovery.Param;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.inject.Inject;

/**
 * What a step asks to know of one of the device's network interfaces: its IPv4 and IPv6 addresses,
 * their prefix lengths and the IPv4 broadcast address, as JSON.
 */
public class NetworkInfoService {

    @Inject
    Context context;
    @Inject
    Gson gson;

    @Inject
    public NetworkInfoService() {
    }

    public String getInfo(Param params) throws UnknownHostException, SocketException {
        NetworkInterface networkInterface = NetworkInterface.getByName(params.getPInterface());
        // An unknown interface name throws instead of producing empty JSON.
        if (networkInterface == null) {
            throw new UnknownHostException("No interface " + params.getPInterface());
        }
        NetworkInfo info = new NetworkInfo(null, null, null, null, null);
        // With several addresses of one family, only the last one seen is kept, because each
        // overwrites the same field.
        for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
            String host = address.getAddress().getHostAddress();
            String prefixLength = String.valueOf(address.getNetworkPrefixLength());
            if (address.getAddress() instanceof Inet4Address) {
                if (params.getIp()) {
                    info.setIp(host);
                }
                if (params.getNetmask()) {
                    info.setPrefixLength(prefixLength);
                }
                // getBroadcast is null when the address has no broadcast, as on loopback or
                // point-to-point links.
                if (params.getBroadcast() && address.getBroadcast() != null) {
                    info.setBroadcast(address.getBroadcast().getHostAddress());
                }
            } else {
                if (params.getIp()) {
                    info.setIpv6(host);
                }
                if (params.getNetmask()) {
                    info.setPrefixLengthv6(prefixLength);
                }
            }
        }
        return gson.toJson(info);
    }
}
