/*
 * Sends one UDP datagram described by a discovery step's Param. If the step expects a reply, it
 * collects every reply as text until none arrives for ANSWER_TIMEOUT_MS. A send or receive
 * IOException is logged, and the method returns the replies gathered so far.
 */
package com.renmevel.services;

import com.renmevel.model.discovery.Param;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Sends a step's UDP packet to a device and gathers the answers.
 */
public class UdpService {

    /**
     * Applies to each receive, so waiting ends 3 s after the last reply, not 3 s after sending.
     */
    static final int ANSWER_TIMEOUT_MS = 3000;

    @Inject
    public UdpService() {
    }

    /**
     * The answers that come within the timeout, when the step expects any.
     */
    public List<String> sendPacket(Param params) {
        List<String> answers = new ArrayList<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            // Broadcast has to be enabled on the socket before sending to a broadcast address, or
            // the send fails.
            socket.setBroadcast(params.getBroadcast());
            socket.setSoTimeout(ANSWER_TIMEOUT_MS);
            // A null payload sends an empty datagram rather than failing.
            byte[] data = params.getData() == null ? new byte[0] : params.getData().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(params.getHost()), params.getPort()));
            if (params.getExpectResponse()) {
                byte[] buffer = new byte[8192];
                try {
                    while (true) {
                        DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                        socket.receive(answer);
                        // Replies are decoded as UTF-8 from only the received length of the shared
                        // buffer.
                        answers.add(new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8));
                    }
                } catch (SocketTimeoutException done) {
                    // no more answers
                }
            }
        } catch (IOException e) {
            Timber.d(e, "UDP packet failed");
        }
        return answers;
    }
}
