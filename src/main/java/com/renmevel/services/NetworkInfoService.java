package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmevel.model.discovery.Param;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.inject.Inject;

/**
 * What a step asks to know of the device's network interface: its address, prefix length and
 * broadcast address, as JSON.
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
        if (networkInterface == null) {
            throw new UnknownHostException("No interface " + params.getPInterface());
        }
        JsonObject info = new JsonObject();
        for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
            if (address.getBroadcast() == null) {
                continue;
            }
            if (params.getIp()) {
                info.addProperty("ip", address.getAddress().getHostAddress());
            }
            if (params.getNetmask()) {
                info.addProperty("prefixLength", address.getNetworkPrefixLength());
            }
            if (params.getBroadcast()) {
                info.addProperty("broadcast", address.getBroadcast().getHostAddress());
            }
            break;
        }
        return gson.toJson(info);
    }
}
