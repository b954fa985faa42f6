/*
 * A string dispatcher that claims only the frame "h". It writes the frame back to the socket and
 * returns true, and any other string returns false so that an enclosing Group tries its next
 * handler.
 */
package com.renmevel.lib;

import java.util.logging.Logger;

public final class Heartbeat extends Dispatcher.Abstract<String> {

    private static Logger logger = Console.get(Heartbeat.class.getCanonicalName());

    private final Socket socket;

    public Heartbeat(Socket socket) {
        this.socket = socket;
    }

    // Echoes heartbeat frames back over the socket
    @Override
    public final boolean onResult(String data) {
        if ("h".equals(data))
            this.socket.write(data);

        return "h".equals(data);
    }

}
