/*
 * Routes JSON messages arriving from a Socket and sends outgoing ones over it. onResult parses
 * each JsonObject into a Request and branches on its header type. Requests and signals go to the
 * Dispatcher registered in requests under the header's channel. A response completes the callback
 * that send stored in rpcStore under its cid. Requests are answered by writing a Request.Response
 * whose header comes from header.reply(). Outgoing sends build a fresh header: a SIGNAL when no
 * callback is given, otherwise a REQUEST whose cid comes from rpcStore.put, so a reply can only be
 * matched after send has stored its callback.
 */
package com.renmevel.lib;

import com.google.gson.JsonObject;
import com.renmevel.lib.exception.ContentException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class Router extends Dispatcher.Abstract<JsonObject> implements Writable<Request, Response> {

    private static Logger logger = Console.get(Router.class.getCanonicalName());

    /**
     * Default timeout, 15 * 1000 = 15000, handed to rpcStore.put for every tracked request when
     * the one-argument constructor is used.
     */
    private static final long TIMEOUT = 15 * 1000;

    private final Socket socket;
    /**
     * Holds the callbacks of requests sent with a callback; send stores each one under the cid it
     * gets back, and the response branch of forwarding looks it up by the reply's cid.
     */
    private final Rpc<Callback<Response>> rpcStore;

    private final long timeout;

    /**
     * Maps a channel id to its handler; both request and signal routing look up header.ch here,
     * and a message for an unregistered channel is dropped without a reply.
     */
    private final Map<String, Dispatcher<Request>> requests = new HashMap<String, Dispatcher<Request>>();

    /**
     * Returns the map itself, not a copy, so handlers are registered by putting into it.
     */
    public Map<String, Dispatcher<Request>> getRequests() {
        return requests;
    }

    public Router(final long timeout, final Socket socket) {
        this.socket = socket;
        this.timeout = timeout;
        this.rpcStore = new Rpc<Callback<Response>>();
    }

    public Router(final Socket socket) {
        this(TIMEOUT, socket);
    }

    /**
     * Write into the socket.
     * @param value The value to write.
     */
    private void write(Object value) {
        // Every outgoing message, whether a new request, a signal or a reply, passes through here
        // and is serialized with the shared Protocol.gson.
        String msg = Protocol.gson.toJson(value);
        logger.info("[send] " + msg);
        socket.write(msg);
    }

    @Override
    public final boolean onResult(final JsonObject json) {
        // Stays false only when the message or its header fails to parse; otherwise forwarding
        // decides the result.
        boolean w = false;
        // Parse JsonObject as a Request object
        logger.info("[read] " + Protocol.gson.toJson(json));
        Request request = Protocol.gson.fromJson(json, Request.class);
        if (null == request) {
            logger.info("[router] invalid message [" + json + "]");
        } else {
            final Message.Header header = request.h;
            if (null == header) {
                logger.info("[router] invalid header [" + json + "]");
            } else {
                // Passes the router's own pending-callback store, so responses are matched against
                // calls made through send.
                w = forwarding(rpcStore, json, request, header);
            }
        }
        return w;
    }

    private boolean forwarding(Rpc<Callback<Response>> rpc, final JsonObject json, Request request, final Message.Header header) {
        // The CORE variants take the same paths as their plain types.
        switch (header.t) {
            case Message.Header.REQUEST:
            case Message.Header.REQUEST_CORE:
                // Message must have an action
                if (request.a == null) {
                    logger.info("[router] message without action");
                    break;
                }
                // Request messages must have both a channel id and a cid
                if (header.ch == null || header.cid == null) {
                    logger.info("[router] request message without channel id or cid");
                    break;
                } else {
                    // Route message to registered handler
                    if (requests.containsKey(header.ch)) {
                        // The reply's header comes from header.reply(). A handler error is
                        // logged and answered with a reply whose s is false.
                        requests.get(header.ch).onResult(request, new Callback<Response>() {
                            @Override
                            public void onSuccess(final Response response) {
                                write(new Request.Response(header.reply(), response.s, response.m, response.d));
                            }

                            @Override
                            public void onError(final Exception e) {
                                logger.info("[router] error on request [" + e.getMessage() + "]");
                                write(new Request.Response(header.reply(), false, e.getMessage(), null));
                            }

                        });
                    }
                    break;
                }
            case Message.Header.RESPONSE:
            case Message.Header.RESPONSE_CORE:
            	
                // Find context attached to the cid
                final Callback<Response> callback = rpc.remove(header.cid);
                if (null == callback) {
                    logger.info("[router] message " + header.cid + " is invalid");
                } else {
                    // The same JSON is read again as a Response; s selects the outcome, e.g.
                    // {s:false, m:"x"} calls onError with a ContentException built from m and d.
                    final Response response = Protocol.gson.fromJson(json, Response.class);
                    if (response.s) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(new ContentException(response.m, response.d));
                    }
                }
                break;
            case Message.Header.SIGNAL:
                // Message must have a channel id for signal messages
                if (header.ch == null) {
                    logger.info("[router] signal message without channel id");
                    break;
                } else {
                    // Pass signal to registered handler
                    if (requests.containsKey(header.ch)) {
                        // Signals use the one-argument onResult, so the handler gets no callback
                        // and nothing is written back.
                        requests.get(header.ch).onResult(request);
                    }
                    break;
                }
            default:
                logger.info("[router] invalid message type");
                // Only an unknown type returns false; every known type returns true, even when the
                // message was dropped above.
                return false;
        }
        return true;
    }

    @Override
    public final void send(Request message) {
        // Delegates with a null callback, taking the SIGNAL path below.
        send(message, null);
    }

    @Override
    public final void send(String channelId, Request message) {
        // Delegates with a null callback, so the message goes out as a SIGNAL carrying channelId.
        send(channelId, message, null);
    }

    /**
     * Without a callback the message goes out as a SIGNAL with no cid, and no reply is tracked. With
     * one, a cid is reserved and sent as a REQUEST. Only pid survives from the caller's header.
     */
    @Override
    public final void send(Request message, final Callback<Response> callback) {
        Message.Header header;
        if (null == callback) {
            header = generateNewHeader(message.h, Message.Header.SIGNAL, null);
        } else {
            // Forwards both outcomes unchanged to the caller's callback; this wrapper and the
            // callback are both handed to rpcStore.put.
            Callback<Response> responseHandler = new Callback<Response>() {
                public void onSuccess(final Response data) {
                    callback.onSuccess(data);
                }

                public void onError(final Exception e) {
                    callback.onError(e);
                }
            };
            // The returned cid goes into the header, and a response carrying it is later routed
            // back through forwarding.
            final String cid = rpcStore.put(callback, responseHandler, timeout);
            header = generateNewHeader(message.h, Message.Header.REQUEST, cid);
        }
        // Only action and data are copied from message; its header is replaced, e.g. a caller
        // header with pid p and type RESPONSE leaves as a REQUEST or SIGNAL with pid p.
        write(new Request(header, message.a, message.d));
    }

    @Override
    public final void send(String ch, Request message, final Callback<Response> callback) {
        Message.Header header;
        if (callback == null) {
            header = generateNewHeader(message.h, Message.Header.SIGNAL, null, ch);
        } else {
            Callback<Response> responseHandler = new Callback<Response>() {
                public void onSuccess(final Response data) {
                    callback.onSuccess(data);
                }

                public void onError(final Exception e) {
                    callback.onError(e);
                }
            };
            final String cid = rpcStore.put(callback, responseHandler, timeout);
            header = generateNewHeader(message.h, Message.Header.REQUEST, cid, ch);
        }

        write(new Request(header, message.a, message.d));
    }

    /**
     * Builds headers only for REQUEST and SIGNAL; any other type yields null. The pid is copied when a
     * header is given.
     */
    private Message.Header generateNewHeader(final Message.Header header, final int msgType, final String cid) {
        Message.Header result = null;
        switch (msgType) {
            case Message.Header.REQUEST:
                if (header != null) {
                    result = new Message.Header(Message.Header.REQUEST, cid, header.pid);
                } else {
                    result = new Message.Header(Message.Header.REQUEST, cid, null);
                }
                break;
            case Message.Header.SIGNAL:
                if (header != null) {
                    result = new Message.Header(msgType, null, header.pid);
                } else {
                    result = new Message.Header(msgType, null, null);
                }
                break;
        }
        return result;
    }

    /**
     * Makes the same choice as the three-argument version, with channelId added to each built
     * header; other types again give null.
     */
    private Message.Header generateNewHeader(final Message.Header header, final int msgType, final String cid, final String channelId) {
        Message.Header result = null;
        switch (msgType) {
            case Message.Header.REQUEST:
                if (header != null) {
                    result = new Message.Header(Message.Header.REQUEST, cid, header.pid, channelId);
                } else {
                    result = new Message.Header(Message.Header.REQUEST, cid, null, channelId);
                }
                break;
            case Message.Header.SIGNAL:
                if (header != null) {
                    result = new Message.Header(msgType, null, header.pid, channelId);
                } else {
                    result = new Message.Header(msgType, null, null, channelId);
                }
                break;
        }
        return result;
    }

}
