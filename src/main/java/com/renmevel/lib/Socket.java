/*
 * Keeps one websocket client connected to a url and recovers from failures by reconnecting or
 * moving to another port. connect builds a client through init when none exists, starts it, and
 * schedules a Reconnect that switches ports unless onOpen cancels it within SCHEDULE_DELAY_MS. An
 * abnormal close of the current client schedules a Reconnect to the same url after 3000 ms.
 * Reconnect runs fallback on the scheduler thread, which discards the client and calls connect
 * again. Because of this, webSocketClient, url, index and scheduledFuture are shared between that
 * thread and the client's callbacks.
 */
package com.renmevel.lib;

import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.handshake.ServerHandshake;

/**
 * A websocket represents a connection to renmevel.
 */
public final class Socket {

    /**
     * Receives connection events; message is overloaded for text frames and for errors.
     */
    public static interface Callback {

        /**
         *
         * When renmevel communicates with us.
         *
         * @param response
         *            the message got
         */
        public void message(final String response);

        /**
         *
         * When a renmevel error occurs.
         *
         * @param exception
         *            the exception
         */
        public void message(final Exception exception);

        /**
         *
         * When a websocket connection is opened.
         */
        public void open();

        /**
         *
         * When a websocket connection is closed.
         */
        public void close();

    }

    private static Logger logger = Console.get(Socket.class.getCanonicalName());

    /**
     * Fallback ports for ws and wss. fallback increments index before reading, so position 0 is
     * never tried, e.g. a ws url moves to 2080 on the first fallback and fails on the second.
     */
    private static int[] PORT = {80, 2080};
    private static int[] PORT_SECURE = {443};

    /**
     * Counts port switches so far; it is never reset, so it keeps counting across later connects.
     */
    private int index = 0;

    private WebSocketClient webSocketClient;
    /**
     * Hash of the client's connection, used only to tag log lines; fallback sets it to 0.
     */
    private int webSocketClientId;

    private String url;
    private ScheduledFuture<?> scheduledFuture;
    private final ScheduledThreadPoolExecutor scheduler;
    private static final int SCHEDULE_DELAY_MS = 15 * 1000;


    public Socket(final String url) {
        this.url = url;
        // A single daemon thread runs the Reconnect tasks, so pending schedules never keep the JVM
        // alive, and with core timeout it ends after 15000 ms idle.
        scheduler = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setDaemon(true);
                return thread;
            }
        });
        scheduler.setKeepAliveTime(SCHEDULE_DELAY_MS, TimeUnit.MILLISECONDS);
        scheduler.allowCoreThreadTimeOut(true);
    }

    private void init (final Callback callback){
        URI uri = URI.create(url);
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                logger.info("[" + webSocketClientId + "][open] " + url);
                logger.info("[" + webSocketClientId + "][local socket] " + webSocketClient.getLocalSocketAddress().toString());
                logger.info("[" + webSocketClientId + "][remote socket] " + webSocketClient.getRemoteSocketAddress().toString());


                // A successful open cancels the pending connect timeout, so no port switch
                // follows.
                if (scheduledFuture != null) {
                	logger.info("[" + webSocketClientId + "][socket] Cancel schedules on open " + scheduler.getQueue().size());
                	scheduledFuture.cancel(true);
                }
                callback.open();
            }

            @Override
            public void onMessage(String message) {
            	// Frames equal to "h" still reach the callback but are left out of the log.
            	if (!"h".equals(message)) {
            		logger.info("[" + webSocketClientId + "][receive] " + message);
            	}
                callback.message(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                logger.info("[" + webSocketClientId + "][close] code=" + code + " reason=" + reason + " isRemote=" + remote);
                // Reconnect unless the connection was closed normally
                if (code != 1000 && webSocketClient == this){
                	if (scheduledFuture != null) {
                		logger.info("[" + webSocketClientId + "][socket] Cancel schedules on close " + scheduler.getQueue().size());
                		scheduledFuture.cancel(true);
                	}
                	// With switchPorts false, fallback reconnects to the current url after 3000
                	// ms.
                	scheduledFuture = scheduler.schedule(new Reconnect(callback, false), 3000, TimeUnit.MILLISECONDS);
               }
                callback.close();
                // Clearing the field makes the next connect build a fresh client through init.
                if (webSocketClient == this) {
                    webSocketClient = null;
                }
            }

            @Override
            public void onError(Exception ex) {
                logger.info("[" + webSocketClientId + "][error] " + ex.getStackTrace()[0]);

                // Connection-level failures reach the caller as one generic RuntimeException.
                if (ex instanceof InvalidDataException || ex instanceof SocketException){
                    ex = new RuntimeException("Could not contact renmevel");
                }
                callback.message(ex);
            }
        };

        if ("wss".equals(uri.getScheme())) {
            try {
                // For wss the client gets a TLS socket from a context initialised with the default
                // key and trust managers.
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, null);
                SSLSocketFactory factory = sc.getSocketFactory();
                webSocketClient.setSocket(factory.createSocket());
            } catch (Exception e) {
                callback.message(e);
            }
        }
        webSocketClientId = webSocketClient.getConnection().hashCode();
    }

    /**
     * Connect to server.
     */
    public void connect(final Callback callback) {
        // Reuses the existing client unless onClose or fallback cleared it.
        if (webSocketClient == null) {
            init(callback);
        }
    	if (webSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN || webSocketClient.getReadyState() == WebSocket.READYSTATE.CONNECTING) {
            logger.info("[" + webSocketClientId + "][socket] Try to connect but socket is already connected");
        } else {
        	logger.info("[" + webSocketClientId + "][socket] Will connect to " + url);
        	// Armed before connecting: unless onOpen cancels it, fallback runs with switchPorts
        	// true after 15000 ms.
        	scheduledFuture = scheduler.schedule(new Reconnect(callback, true), SCHEDULE_DELAY_MS, TimeUnit.MILLISECONDS);
            webSocketClient.connect();
        }
    }

    /**
     * Disconnect from server.
     */
    public void disconnect() {
        if (webSocketClient != null) {
            if ((webSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN) || (webSocketClient.getReadyState() == WebSocket.READYSTATE.CONNECTING)) {
                logger.info("[" + webSocketClientId + "][socket] Will disconnect");
                webSocketClient.close();
                // Cancelling the pending task stops a deliberate disconnect from later triggering
                // a port fallback.
                if (scheduledFuture != null) {
                	scheduledFuture.cancel(true);
                }
            } else {
                logger.info("[" + webSocketClientId + "][socket] Try to disconnect but socket is not connected");
            }
        }
    }

    /**
     * Write to socket.
     *
     * @param message The message to be sent
     */
    public void write(String message) {
        // Messages written while the client is missing or not open are logged and lost, not
        // queued.
        if ((webSocketClient != null) && (webSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN)) {
            if (!"h".equals(message)) {
                logger.info("[" + webSocketClientId + "][send] " + message);
            }
        	webSocketClient.send(message);
        } else {
            logger.info("[" + webSocketClientId + "][socket] Unable to write to socket");
        }
    }

    /**
     * Try to change url in case of connection problems.
     *
     * @param callback The callback notified of connection events
     * @param switchPorts If false, it will try to reconnect to the same url, otherwise it will switch to the next port
     * @throws URISyntaxException
     */
    private void fallback(final Callback callback, final boolean switchPorts) throws URISyntaxException {
        // The old client is closed and dropped before connect runs, so connect always builds a new
        // one through init.
        if (webSocketClient != null) {
        	webSocketClient.close();
        }
        webSocketClient = null;
        webSocketClientId = 0;

        if (switchPorts) {
        	index += 1;

            URI original = URI.create(url);
            int[] ports;
            if (original.getScheme().equals("wss")) {
                ports = PORT_SECURE;
            } else {
                ports = PORT;
            }

            // Out of ports, e.g. a wss url whose only entry, 443, sits at position 0: index 1 is
            // not below length 1, so the caller gets an error and no retry.
            if (index < ports.length) {
            	// Only the port changes; scheme, user info, host, path, query and fragment are
            	// kept.
            	url = String.valueOf(new URI(original.getScheme(), original.getUserInfo(), original.getHost(), ports[index], original.getPath(), original.getQuery(), original.getFragment()));

            	logger.info("[" + webSocketClientId + "][socket] Fallback to port " + ports[index]);
                connect(callback);
            } else {
                callback.message(new RuntimeException("Could not contact renmevel"));
            }
        } else {
            logger.info("[" + webSocketClientId + "][socket] Fallback to previous url");
            connect(callback);
        }
    }

    private class Reconnect implements Runnable {

    	private Callback callback;
    	private boolean switchPorts;

		public Reconnect(final Callback callback, final boolean switchPorts) {
			this.callback = callback;
			this.switchPorts = switchPorts;
		}

		@Override
		public void run() {
			try {
				// A URISyntaxException from rebuilding the url is logged and handed to the
				// callback instead of escaping the scheduler thread.
				fallback(callback, switchPorts);
			} catch (URISyntaxException e) {
				logger.warning("[" + webSocketClientId + "][socket] Fallback URISyntaxException: " + e.getMessage());
				callback.message(e);
			}
		}

    };
}
