/*
 * Runs a client session over a Socket. connect opens the socket, and when the socket reports open
 * the class builds a Router and a dispatcher group of a heartbeat and a server wrapping that
 * router. It then sends an init request with handshake and login data, optionally followed by a
 * join. Incoming socket strings reach that group only while that session's socket callback is
 * open. Join and subscribe replies create channels, which a ChannelManager keeps by id; channel
 * sends, quits, unsubscribes and ready use them. A join error naming another host causes a
 * disconnect, a reconnect to that host and a retried join.
 */
package com.renmevel.lib;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.lib.exception.ContentException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

public class RenmevelUser implements Writable<Message, Response> {

    private static Logger logger = Console.get(RenmevelUser.class.getCanonicalName());

    /**
     * Null until the socket reports open; send(Message) is the only method here that checks for
     * that.
     */
    private Router router;
    private Socket socket;
    private ChannelManager manager = new ChannelManager();
    /**
     * Set only by a successful init reply; nothing in this class clears it, not even close.
     */
    private boolean authenticated = false;
    /**
     * Flipped by the socket callbacks in newSession, not by connect itself.
     */
    private boolean connected = false;
    private ConnectionListener connectionListener;

    private String id;
    /**
     * Sent in the handshake, then replaced by the device id the server returns in the init reply.
     */
    private String deviceId;
    private String token;
    private String metaData;
    private String url;
    /**
     * Rebuilt on each open, so every session gets a fresh heartbeat and server.
     */
    private Dispatcher.Group<String> handlers;

    public interface ConnectionListener {
        public void onConnect();
        public void onDisconnect();
    }

    public RenmevelUser(final String deviceId, final String id, final String token, final String metaData) {
        this.deviceId = deviceId;
        this.id = id;
        this.token = token;
        this.metaData = metaData;
    }

    public String getUrl(){
        return url;
    }

    public String getToken() {
        return token;
    }

    private boolean isConnected(){
        return connected;
    }

    public void registerConnectionListener(ConnectionListener c){
        connectionListener = c;
    }

    public void unregisterConnectionListener(){
        connectionListener = null;
    }

    public void connect(final String url, final Callback<String> callback) {
        // connected turns true only when the socket reports open, so this check does not reject a
        // second call made while a connection is still pending.
        if (isConnected()){
            throw new IllegalStateException("User already connected");
        }else{
            this.url = url;
            socket = new Socket(url);
            // With no listener, activity or response callback, the session only does handshake and
            // auth.
            newSession(socket, connectionListener, callback, null, null, null);
        }
    }

    // reconnects to another host, keeping the rest of the current url
    public void connectTo(String host, Callback<String> callback, final Channel.Listener listener, String activityId,
                          final Callback<Response> responseCallback) throws URISyntaxException {
        // Needs url from an earlier connect, and disconnect throws IllegalStateException if no
        // socket was ever created.
        logger.info("Redirecting to " + host);
        disconnect();
        URI uri = URI.create(url);
        // Only the host is swapped; the scheme, user info, port (-1 stays absent), path, query and
        // fragment are kept from the current url.
        String newUrl = new URI(
                uri.getScheme(),
                uri.getUserInfo(),
                host,
                uri.getPort(),
                uri.getPath(),
                uri.getQuery(),
                uri.getFragment()).toString();
        // reconnect does nothing while connected is still true, so this depends on the disconnect
        // above having already led to close.
        reconnect(newUrl, callback, listener, activityId, responseCallback);
    }

    public void reconnect(String url, final Callback<String> callback, final Channel.Listener listener,
                          final String activityId, final Callback<Response> responseCallback) {
         // A call while connected is ignored without notice, unlike connect, which throws.
         if (!isConnected()){
             this.url = url;
             socket = new Socket(url);
             newSession(socket,connectionListener, callback, listener, activityId, responseCallback);
         }
    }

    public void disconnect()
    {
        // The socket reference is kept after disconnecting, so a later call disconnects it again
        // instead of throwing.
        if (socket != null){
            socket.disconnect();
        }else{
            throw new IllegalStateException("Call connectUser first");
        }
    }

    private void newSession(final Socket socket, final ConnectionListener connectionListener, final Callback<String> callback,
                            final Channel.Listener listener, final String activityId, final Callback<Response> responseCallback)
    {
        // Each session has its own callback with its own opened flag, so a late message from an
        // old socket is ignored once that socket closed, even if a newer session is open.
        socket.connect(new Socket.Callback() {
            private boolean opened = false;

            @Override
            public void open() {
                opened = true;
                RenmevelUser.this.connected = true;

                // Router and handlers are replaced on every open; channels already in the manager
                // were built with an earlier session's router.
                RenmevelUser.this.router = new Router(socket);
                Server server = new Server();
                server.handlers.add(router);
                Heartbeat heartbeat = new Heartbeat(socket);

                RenmevelUser.this.handlers = new Dispatcher.Group<>();
                RenmevelUser.this.handlers.add(heartbeat);
                RenmevelUser.this.handlers.add(server);

                // All three values must be non-null to join after init; if any is null, only init
                // is sent.
                if (listener != null && activityId != null && responseCallback != null){
                    doHandshakeAndAuthAndJoin(callback, listener, activityId, responseCallback);
                }else{
                    doHandshakeAndAuth(callback);
                }

                if(manager == null){
                    manager = new ChannelManager();
                }

                // onConnect fires right after the init request is sent, before its reply, so a
                // listener cannot assume the user is authenticated yet.
                if (connectionListener != null)
                    connectionListener.onConnect();
            }

            @Override
            public void message(String obj) {
                if (opened) {
                    RenmevelUser.this.handlers.onResult(obj);
                }
            }

            @Override
            public void message(Exception e) {
                if (opened) {
                    RenmevelUser.this.handlers.onError(e);
                }
            }

            @Override
            public void close() {
                opened = false;
                // Clearing connected lets connect or reconnect start a new session.
                RenmevelUser.this.connected = false;

                if (connectionListener != null)
                    connectionListener.onDisconnect();
            }
        });
    }

    /**
     * The init request nests the handshake and login objects under "handshake" and "loginUser".
     */
    protected void doHandshakeAndAuth(final Callback<String> callback) {
        JsonObject handshake = JsonFactory.getHandshakeObject(deviceId, metaData);
        JsonObject auth = JsonFactory.getAuthenticationObject(id, token);
        JsonObject init = new JsonObject();
        init.add(Protocol.Constants.HANDSHAKE, handshake);
        init.add(Protocol.Constants.LOGIN_USER, auth);

        router.send(new Request(Protocol.Constants.INIT, init), new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                JsonElement d = response.d;
                // When the reply data is not an object, the current deviceId is kept and passed to
                // the callback; authenticated is set either way.
                if (d!= null && d.isJsonObject()) {
                    JsonObject key = d.getAsJsonObject();
                    deviceId = JsonFactory.getDeviceIdString(key);
                }
                authenticated = true;
                callback.onSuccess(deviceId);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Same init as doHandshakeAndAuth, then a join; callback hears the device id before the join
     * is sent.
     */
    protected void doHandshakeAndAuthAndJoin(final Callback<String> callback, final Channel.Listener listener, final String activityId,
                                             final Callback<Response> responseCallback) {
        JsonObject handshake = JsonFactory.getHandshakeObject(deviceId, metaData);
        JsonObject auth = JsonFactory.getAuthenticationObject(id, token);
        JsonObject init = new JsonObject();
        init.add(Protocol.Constants.HANDSHAKE, handshake);
        init.add(Protocol.Constants.LOGIN_USER, auth);

        router.send(new Request(Protocol.Constants.INIT, init), new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                JsonElement d = response.d;
                if (d!= null && d.isJsonObject()) {
                    JsonObject key = d.getAsJsonObject();
                    deviceId = JsonFactory.getDeviceIdString(key);
                }
                authenticated = true;
                callback.onSuccess(deviceId);

                // The same callback travels into join and, on a redirect, through connectTo into a
                // new session, so it gets onSuccess again with the device id from the new host.
                join(callback, activityId, listener, responseCallback);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The channel is created only if the reply data is an object with a channel id, and it is
     * tagged with activityId. responseCallback gets the reply in every success case.
     */
    public void join(final Callback<String> callback, final String activityId, final Channel.Listener listener, final Callback<Response> responseCallback) {
        if(!authenticated){
            throw new IllegalStateException("User is not authenticated");
        }

        JsonObject join = JsonFactory.getJoinObject(activityId);
        router.send(new Request(Protocol.Constants.JOIN, join), new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                JsonElement d = response.d;
                if (d!= null && d.isJsonObject()) {
                    JsonObject key = d.getAsJsonObject();
                    String channelId = JsonFactory.getChannelString(key);
                    createChannel(channelId, listener, activityId);
                }
                responseCallback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                // A redirect is recognised only from a ContentException whose content is an object
                // with a "connectTo" field. Any other error goes straight to responseCallback.
                if (e instanceof ContentException) {
                    JsonElement c = ((ContentException) e).content;
                    if (c!= null && c.isJsonObject()) {
                        JsonObject json = c.getAsJsonObject();
                        if (json.has(Protocol.Constants.CONNECT_TO)) {
                            String host = json.get(Protocol.Constants.CONNECT_TO).getAsString();
                            try {
                                //because we are reconnecting in connectTo
                                manager.removeChannels();
                                // Nothing is reported to responseCallback here; it hears the
                                // outcome of the join retried after the reconnect, or a
                                // URISyntaxException if the new url cannot be built.
                                connectTo(host, callback, listener, activityId, responseCallback);
                            } catch (URISyntaxException urie) {
                                responseCallback.onError(urie);
                            }
                            return;
                        }
                    }
                }
                responseCallback.onError(e);
            }
        });
    }

    /**
     * Like join but without the redirect handling, and the channel gets no activity id.
     */
    public void subscribe(JsonObject subscribe, final Channel.Listener listener, final Callback<Response> callback) {
        if(!authenticated){
            throw new IllegalStateException("User is not authenticated");
        }

        router.send(new Request(Protocol.Constants.SUBSCRIBE, subscribe), new Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                JsonElement d = response.d;
                if (d!= null && d.isJsonObject()) {
                    JsonObject key = d.getAsJsonObject();
                    String channelId = JsonFactory.getChannelString(key);
                    createChannel(channelId, listener);
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    
    protected void createChannel(String channel, Channel.Listener listener, String activityId){
        // An id already present is skipped, so subscribing twice to the same channel keeps the
        // first listener.
        if(manager.getChannels().containsKey(channel) == false){
            manager.addChannel(new Channel(router, channel, activityId, listener));
        }
    }

    protected void createChannel(String channel, Channel.Listener listener){
        if(manager.getChannels().containsKey(channel) == false){
            manager.addChannel(new Channel(router, channel, listener));
        }
    }

    public void quitChannel(final String channel, final Callback<Response> callback) {
        // The channel is removed only once the quit succeeds; on error it stays in the manager. An
        // unknown id throws right away.
        if(manager.getChannels().containsKey(channel)) {
            manager.getChannels().get(channel).quit(new Callback<Response>() {
                @Override
                public void onSuccess(Response obj) {
                    manager.removeChannel(channel);
                    callback.onSuccess(obj);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    @Override
    public void send(String channel, Message json, Callback<Response> callback) {
        if(manager.getChannels().containsKey(channel)) {
            // The channel's request controller wraps any action other than publish or signal
            // inside a signal before sending.
            manager.getChannels().get(channel).getRequestController().send(channel, json, callback);
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    @Override
    public void send(String channel, Message json){
        if(manager.getChannels().containsKey(channel)) {
            // Passes a null callback, so no reply is delivered to the caller.
            manager.getChannels().get(channel).getRequestController().send(channel, json, null);
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    @Override
    public void send(Message json, Callback<Response> callback) {
        // Publishes through the router without a channel. Unlike the one-argument form below, it
        // does not check whether the router exists yet.
        Request req = new Request(Protocol.Constants.PUBLISH, json);
        router.send(req, callback);
    }

    @Override
    public void send(Message json){
        Request req = new Request(Protocol.Constants.PUBLISH, json);
        if(router!=null) {
            router.send(req);
        }
    }

    public void unsubscribe(final String channelId, String namespace, JsonObject data, final Callback<Response> callback) {
        if(manager.getChannels().containsKey(channelId)) {
            // The unsubscribe payload is built from the namespace and data with JsonFactory before
            // the channel sends it.
            JsonObject unsubscribe = JsonFactory.getPubSubObject(namespace, data);
            manager.getChannels().get(channelId).unsubscribe(unsubscribe, new Callback<Response>() {
                @Override
                public void onSuccess(Response response) {
                    manager.removeChannel(channelId);
                    callback.onSuccess(response);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    public void unsubscribe(final String channel, JsonObject data, final Callback<Response> callback) {
        if(manager.getChannels().containsKey(channel)) {
            manager.getChannels().get(channel).unsubscribe(data, new Callback<Response>() {
                @Override
                public void onSuccess(Response response) {
                    manager.removeChannel(channel);
                    callback.onSuccess(response);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    public void unsubscribe(final String channel, final Callback<Response> callback){
        if(manager.getChannels().containsKey(channel)) {
            manager.getChannels().get(channel).unsubscribe(new Callback<Response>() {
                @Override
                public void onSuccess(Response response) {
                    manager.removeChannel(channel);
                    callback.onSuccess(response);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }else{
            throw new IllegalStateException("Channel is invalid");
        }
    }

    public void ready(final String channel) {
        // An unknown channel is ignored without notice, unlike quit, send and unsubscribe, which
        // throw.
        if(manager.getChannels().containsKey(channel)) {
            manager.getChannels().get(channel).sendReady();
        }
    }
}
