/*
 * Runs one SSDP M-SEARCH round for a discovery step. It reads host:port from the ssdp_address
 * string resource and sends the search datagram there. It then collects the location header of
 * each reply until none arrives within the timeout, returning distinct locations in arrival order.
 * An IOException or a malformed number is logged, and the method returns whatever was gathered,
 * possibly nothing.
 */
package com.renmevel.services;

import android.content.Context;

import com.renmevel.R;
import com.renmevel.model.discovery.Param;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Finds UPnP devices of a step's search target: an SSDP search to the address of the setting
 * ssdp_address, and the location of each device that answers.
 */
public class UPnPService {

    /**
     * Case-insensitive and multiline, so it finds a "Location:" line anywhere in a reply and takes
     * the non-space text after it.
     */
    private static final Pattern LOCATION = Pattern.compile("(?im)^location:\\s*(\\S+)");

    @Inject
    Context context;

    @Inject
    public UPnPService() {
    }

    public List<String> discover(Param params) {
        List<String> locations = new ArrayList<>();
        String[] address = context.getString(R.string.ssdp_address).split(":");
        // Each header line ends in CRLF, and a blank line ends the request, as HTTP-style messages
        // require.
        String search = "M-SEARCH * HTTP/1.1\r\nHOST: " + address[0] + ":" + address[1] + "\r\nMAN: \"ssdp:discover\"\r\nMX: "
                + params.getMx() + "\r\nST: " + params.getSt() + "\r\n\r\n";
        try (DatagramSocket socket = new DatagramSocket()) {
            int mx = params.getMx() == null || params.getMx().isEmpty() ? 1 : Integer.parseInt(params.getMx());
            // MX is the number of seconds devices may wait before replying, so the socket waits
            // one second more: MX 3 gives 4000 ms. The timeout applies to each receive, so the
            // loop ends only after a gap of that length.
            socket.setSoTimeout(mx * 1000 + 1000);
            byte[] data = search.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(address[0]), Integer.parseInt(address[1])));
            // The buffer is reused for every reply. Each String uses only the received length, so
            // leftovers from a longer earlier reply don't leak in.
            byte[] buffer = new byte[8192];
            try {
                while (true) {
                    DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                    socket.receive(answer);
                    Matcher location = LOCATION.matcher(new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8));
                    // A location that arrives twice, for example from a device replying more than
                    // once, is kept once.
                    if (location.find() && !locations.contains(location.group(1))) {
                        locations.add(location.group(1));
                    }
                }
            } catch (SocketTimeoutException done) {
                // no more answers
            }
        } catch (IOException | NumberFormatException e) {
            Timber.d(e, "UPnP search failed");
        }
        return locations;
    }
}
