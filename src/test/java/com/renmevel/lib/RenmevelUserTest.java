/*
 * Plain JUnit tests of the realtime client RenmevelUser against a WebSocket server that the test
 * drives frame by frame. Server queues every JSON frame the client sends. The test pulls each
 * frame with next and answers with reply, which marks the answer with type 2 and copies the
 * request's cid so the client can match it. Result turns each Callback into a future with a
 * timeout. Every test connects first, answering the init frame, and the channel tests then join
 * before sending or receiving signals.
 */
package com.renmevel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.lib.exception.ContentException;
import com.renmevel.lib.exception.TimeoutException;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The realtime library as its callers use it, against a loopback server that the test drives frame by frame.
 */
public class RenmevelUserTest {

    /**
     * A fresh server per test on its own free port.
     */
    private Server server;
    /**
     * Built with token "token-1", which connect expects to see in the init frame.
     */
    private RenmevelUser user;

    @Before
    public void start() throws Exception {
        server = new Server();
        server.start();
        // Waits for onStart so the server is bound before connect reads its port.
        assertTrue(server.started.await(10, TimeUnit.SECONDS));
        user = new RenmevelUser(null, "user-1", "token-1", "1.0");
    }

    @After
    public void stop() throws Exception {
        // The client disconnects before the server stops.
        user.disconnect();
        server.stop();
    }

    @Test
    public void initGivesTheDeviceIdAndJoinGivesAChannelThatSignals() throws Exception {
        String deviceId = connect();
        assertEquals("device-7", deviceId);

        Result<Response> joined = new Result<>();
        // joined completes when the server answers the join frame; the first Result is not checked
        // by any test.
        user.join(new Result<>(), "activity-3", new EmptyChannelListener(), joined);
        JsonObject join = server.next();
        assertEquals("join", join.get("a").getAsString());
        assertEquals("activity-3", join.getAsJsonObject("d").get("activityId").getAsString());
        // A successful reply carrying channel id channel-1; the Response passed to joined has s
        // true.
        server.reply(join, true, null, JsonParser.parseString("{\"channel\":{\"id\":\"channel-1\"}}"));
        assertTrue(joined.get().s);

        // The signal frame carries the channel in header ch and 5 in header t, and the message's
        // action and data in d.
        user.send("channel-1", new Message("tap", 5));
        JsonObject signal = server.next();
        assertEquals("channel-1", signal.getAsJsonObject("h").get("ch").getAsString());
        assertEquals(5, signal.getAsJsonObject("h").get("t").getAsInt());
        assertEquals("signal", signal.get("a").getAsString());
        assertEquals("tap", signal.getAsJsonObject("d").get("a").getAsString());
        assertEquals(5, signal.getAsJsonObject("d").get("d").getAsInt());
    }

    @Test
    public void aServerChangeWidgetReachesTheListenerAndIsAnswered() throws Exception {
        connect();
        // Completes when the listener receives the parsed widgets, so the test can wait for the
        // server push to arrive.
        CompletableFuture<RequestController.Widgets> changed = new CompletableFuture<>();
        Result<Response> joined = new Result<>();
        user.join(new Result<>(), "activity-3", new EmptyChannelListener() {
            @Override
            public void onChangeWidget(String channelId, RequestController.Widgets widgets) {
                changed.complete(widgets);
            }
        }, joined);
        server.reply(server.next(), true, null, JsonParser.parseString("{\"channel\":{\"id\":\"channel-1\"}}"));
        joined.get();

        // A server-sent frame with type 1 and cid server-9 on channel-1 asks for changeWidget. The
        // client parses widget, params and components, then answers with type 2, the same cid and
        // s true.
        server.send("{\"h\":{\"t\":1,\"cid\":\"server-9\",\"ch\":\"channel-1\"},\"a\":\"signal\",\"d\":{\"a\":\"changeWidget\","
                + "\"d\":{\"widget\":\"slider\",\"params\":{\"max\":10},\"components\":{\"c\":\"light\",\"p\":{\"on\":true}}}}}");

        RequestController.Widgets widgets = changed.get(10, TimeUnit.SECONDS);
        assertEquals("slider", widgets.widgets[0].widget);
        assertEquals(10, widgets.widgets[0].params.getAsJsonObject().get("max").getAsInt());
        assertEquals("light", widgets.components[0].c);
        JsonObject answer = server.next();
        assertEquals(2, answer.getAsJsonObject("h").get("t").getAsInt());
        assertEquals("server-9", answer.getAsJsonObject("h").get("cid").getAsString());
        assertTrue(answer.get("s").getAsBoolean());
    }

    @Test
    public void aServerRequestThatTheListenerFailsIsAnsweredWithTheError() throws Exception {
        connect();
        Result<Response> joined = new Result<>();
        user.join(new Result<>(), "activity-3", new EmptyChannelListener() {
            @Override
            public void onMessage(String channelId, Message message, Callback<Response> callback) {
                callback.onError(new Exception("busy"));
            }
        }, joined);
        server.reply(server.next(), true, null, JsonParser.parseString("{\"channel\":{\"id\":\"channel-1\"}}"));
        joined.get();

        server.send("{\"h\":{\"t\":1,\"cid\":\"server-9\",\"ch\":\"channel-1\"},\"a\":\"signal\",\"d\":{\"a\":\"tap\",\"d\":5}}");

        JsonObject answer = server.next();
        assertEquals("server-9", answer.getAsJsonObject("h").get("cid").getAsString());
        assertFalse(answer.get("s").getAsBoolean());
        assertEquals("busy", answer.get("m").getAsString());
    }

    @Test
    public void anErrorReplyBecomesAContentException() throws Exception {
        connect();
        Result<Response> joined = new Result<>();
        user.join(new Result<>(), "activity-3", new EmptyChannelListener(), joined);
        // A failed reply becomes a ContentException with m as its message and d as its content,
        // here {"code":404}.
        server.reply(server.next(), false, "no such activity", JsonParser.parseString("{\"code\":404}"));

        ContentException error = (ContentException) joined.error();
        assertEquals("no such activity", error.getMessage());
        assertEquals(404, error.content.getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void aReplyThatNeverComesTimesOut() throws Exception {
        connect();
        Result<Response> joined = new Result<>();
        user.join(new Result<>(), "activity-3", new EmptyChannelListener(), joined);
        // The join frame is taken but never answered. The client's own timeout has to fail joined
        // within 20 seconds; otherwise future.get throws the JDK TimeoutException, which error
        // does not catch, and the test fails.
        server.next();

        assertTrue(joined.error(20) instanceof TimeoutException);
    }

    /** Connects, answers the init request with a device id and returns what the caller is given. */
    private String connect() throws Exception {
        // Passes the callback, reads the init frame, checks protocol version 2.0.0 and the token,
        // and replies with device id device-7.
        Result<String> connected = new Result<>();
        user.connect("ws://127.0.0.1:" + server.getPort(), connected);
        JsonObject init = server.next();
        assertEquals("init", init.get("a").getAsString());
        assertEquals("2.0.0", init.getAsJsonObject("d").getAsJsonObject("handshake").get("protocolVersion").getAsString());
        assertEquals("token-1", init.getAsJsonObject("d").getAsJsonObject("loginUser").get("token").getAsString());
        server.reply(init, true, null, JsonParser.parseString("{\"handshake\":{\"deviceId\":\"device-7\"}}"));
        return connected.get();
    }

    /**
     * Adapts Callback to a CompletableFuture so the test thread can block on a result that arrives
     * on the socket thread.
     */
    private static class Result<T> implements Callback<T> {
        private final CompletableFuture<T> future = new CompletableFuture<>();

        @Override
        public void onSuccess(T t) {
            future.complete(t);
        }

        @Override
        public void onError(Exception e) {
            future.completeExceptionally(e);
        }

        /**
         * Waits 10 seconds; an error rethrows as ExecutionException and a silent client as the JDK
         * TimeoutException.
         */
        T get() throws Exception {
            return future.get(10, TimeUnit.SECONDS);
        }

        Throwable error() throws Exception {
            return error(10);
        }

        /**
         * A success throws AssertionError; an error is unwrapped from ExecutionException so
         * callers can check its type, as with ContentException and TimeoutException.
         */
        Throwable error(int seconds) throws Exception {
            try {
                future.get(seconds, TimeUnit.SECONDS);
                throw new AssertionError("no error");
            } catch (ExecutionException e) {
                return e.getCause();
            }
        }
    }

    /** Keeps each frame the client sends; the test answers them. */
    private static class Server extends WebSocketServer {
        /**
         * Released by onStart once the socket is bound.
         */
        final CountDownLatch started = new CountDownLatch(1);
        /**
         * Filled on the socket thread and read by next on the test thread; the blocking queue
         * hands frames across.
         */
        private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        /**
         * Set on the server's thread in onOpen and read on the test thread in send, hence
         * volatile; it holds the latest connection.
         */
        private volatile WebSocket client;

        Server() {
            // Port 0 takes a free port; reuse lets a new server bind while the previous one's
            // socket is still closing.
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        /**
         * Waits up to 10 seconds for a frame and turns a silent client into an assertion failure
         * instead of a null.
         */
        JsonObject next() throws InterruptedException {
            JsonObject frame = received.poll(10, TimeUnit.SECONDS);
            if (frame == null) {
                throw new AssertionError("the client sent nothing");
            }
            return frame;
        }

        /**
         * Builds an answer with type 2 and the request's cid, success flag s, message m and data
         * d, serialised through the library's own Gson.
         */
        void reply(JsonObject request, boolean success, String message, Object data) {
            JsonObject header = new JsonObject();
            header.addProperty("t", 2);
            header.add("cid", request.getAsJsonObject("h").get("cid"));
            JsonObject reply = new JsonObject();
            reply.add("h", header);
            reply.addProperty("s", success);
            reply.addProperty("m", message);
            reply.add("d", Protocol.gson.toJsonTree(data));
            send(reply.toString());
        }

        void send(String frame) {
            client.send(frame);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            client = conn;
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            // Plain "h" frames are dropped so next only ever returns protocol frames.
            if (!"h".equals(message)) {
                received.add(JsonParser.parseString(message).getAsJsonObject());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            // Releases start, which waits on this latch.
            started.countDown();
        }
    }
}
