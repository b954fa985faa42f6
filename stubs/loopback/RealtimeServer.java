// A loopback stand-in for the app's servers (the realtime WebSocket), for runs and tests.
package loopback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.lib.Message.Header;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Speaks the realtime protocol of com.renmevel.lib on 127.0.0.1. Frames are
 * {"h":{"t","cid"?,"ch"?},"a","d"}; a request (t 1 or 3, with cid) gets {"h":{"t":2 or 4,"cid"},"s","m","d"}.
 * Without a channel: init, join, subscribe, publish. On a channel (h.ch): signal, publish, quit,
 * unsubscribe. Bare "h" heartbeats are ignored. Every other frame the clients send is kept for
 * {@link #next(long)}.
 */
public class RealtimeServer extends WebSocketServer {

    /** Decides an init's loginUser {id, token}. */
    public interface Validator {
        boolean accept(String userId, String token);
    }

    private static final class Channel {
        final WebSocket conn;
        final String activityId;
        final String ns;

        Channel(WebSocket conn, String activityId, String ns) {
            this.conn = conn;
            this.activityId = activityId;
            this.ns = ns;
        }
    }

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    private volatile Validator validator = (userId, token) -> true;
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final Set<WebSocket> initialized = ConcurrentHashMap.newKeySet();
    private final Map<String, CompletableFuture<JsonObject>> pushes = new ConcurrentHashMap<>();
    private final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
    private volatile String lastChannelId;
    private volatile String lastActivityId;

    /** Binds 127.0.0.1:port, 0 = any free port. */
    public RealtimeServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** A new server on the port (0 = any free port), started. */
    public static RealtimeServer start(int port) {
        RealtimeServer server = new RealtimeServer(port);
        server.start();
        return server;
    }

    /** Starts and blocks until the server listens (10 s at most). */
    @Override
    public void start() {
        // Unlike WebSocketServer.start(), which returns as soon as the server thread is launched,
        // this waits for onStart to count the latch down, or for a bind error that onError records
        // when its connection is null, and throws if neither comes within 10 s.
        super.start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
                throw new IllegalStateException("realtime server did not start", failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void stop() {
        try {
            // Waits up to 1000 ms for connections to close and keeps the interrupt flag instead of
            // throwing, unlike the library's no-argument stop(), which declares
            // InterruptedException.
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "ws://127.0.0.1:PORT" */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public String lastChannelId() {
        return lastChannelId;
    }

    public String lastActivityId() {
        return lastActivityId;
    }

    /** The next frame a client sent (requests, signals and replies alike), or null after the timeout. */
    public JsonObject next(long timeoutMs) throws InterruptedException {
        return frames.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** Sends a request (t 1, fresh cid) on the channel and answers the cid; see {@link #reply}. */
    public String push(String channelId, String action, JsonElement data) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            throw new IllegalArgumentException("no channel " + channelId);
        }
        String cid = fresh();
        pushes.put(cid, new CompletableFuture<>());
        channel.conn.send(frame(Header.REQUEST, cid, channelId, action, data).toString());
        return cid;
    }

    /** {"a":"signal","d":{"a":"changeWidget","d":{widget, params, components}}} on the channel. */
    public String pushChangeWidget(String channelId, String widget, JsonElement params, JsonElement components) {
        JsonObject change = new JsonObject();
        change.addProperty("widget", widget);
        change.add("params", params);
        change.add("components", components);
        JsonObject signal = new JsonObject();
        signal.addProperty("a", "changeWidget");
        signal.add("d", change);
        return push(channelId, "signal", signal);
    }

    /** Ends the activity: the client acknowledges and quits; the channel is forgotten. */
    public String pushActivityTerminated(String channelId) {
        String cid = push(channelId, "activityTerminated", null);
        channels.remove(channelId);
        return cid;
    }

    /** The client's reply to the push with this cid, or null after the timeout. */
    public JsonObject reply(String cid, long timeoutMs) throws InterruptedException {
        CompletableFuture<JsonObject> reply = pushes.get(cid);
        try {
            return reply == null ? null : reply.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | TimeoutException e) {
            return null;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        initialized.remove(conn);
        channels.values().removeIf(channel -> channel.conn == conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject f;
        try {
            f = "h".equals(message) ? null : JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            f = null;
        }
        if (f == null) {
            return;
        }
        frames.add(f);
        JsonObject h = f.has("h") && f.get("h").isJsonObject() ? f.getAsJsonObject("h") : new JsonObject();
        int t = h.has("t") ? h.get("t").getAsInt() : Header.UNKNOWN;
        String a = str(f, "a");
        if (t == Header.RESPONSE || t == Header.RESPONSE_CORE) {
            CompletableFuture<JsonObject> reply = pushes.get(String.valueOf(str(h, "cid")));
            if (reply != null) {
                reply.complete(f);
            }
        } else if (a != null && str(h, "ch") != null) {
            onChannel(conn, h, a, f.get("d"));
        } else if (a != null) {
            onRequest(conn, h, a, f.get("d"));
        }
    }

    private void onRequest(WebSocket conn, JsonObject h, String a, JsonElement d) {
        if (!a.equals("init") && !initialized.contains(conn)) {
            answer(conn, h, false, "init first", null);
            return;
        }
        switch (a) {
            case "init":
                JsonObject login = d != null && d.isJsonObject() ? d.getAsJsonObject().getAsJsonObject("loginUser") : null;
                if (!validator.accept(str(login, "id"), str(login, "token"))) {
                    answer(conn, h, false, "Unauthorized", null);
                    return;
                }
                initialized.add(conn);
                String deviceId = str(d != null && d.isJsonObject() ? d.getAsJsonObject().get("handshake") : null, "deviceId");
                JsonObject handshake = new JsonObject();
                handshake.addProperty("deviceId", deviceId != null ? deviceId : fresh());
                JsonObject data = new JsonObject();
                data.add("handshake", handshake);
                answer(conn, h, true, null, data);
                return;
            case "join":
                String activityId = str(d, "activityId");
                String joined = open(conn, activityId, null);
                lastActivityId = activityId;
                lastChannelId = joined;
                answer(conn, h, true, null, channel(joined));
                return;
            case "subscribe":
                answer(conn, h, true, null, channel(open(conn, null, str(d, "ns"))));
                return;
            case "publish":
                publish(conn, d);
                answer(conn, h, true, null, null);
                return;
            default:
                answer(conn, h, false, "unknown action " + a, null);
        }
    }

    private void onChannel(WebSocket conn, JsonObject h, String a, JsonElement d) {
        String ch = str(h, "ch");
        Channel channel = channels.get(ch);
        if (channel == null || channel.conn != conn) {
            answer(conn, h, false, "unknown channel " + ch, null);
            return;
        }
        switch (a) {
            case "publish":
                publish(conn, d);
                break;
            case "quit":
            case "unsubscribe":
                channels.remove(ch);
                break;
            case "signal":
                break;
            default:
                answer(conn, h, false, "unknown action " + a, null);
                return;
        }
        answer(conn, h, true, null, null);
    }

    /** {ns, p} to every other connection's channel subscribed to ns, as a t 5 "publish". */
    private void publish(WebSocket from, JsonElement d) {
        String ns = str(d, "ns");
        JsonObject pub = new JsonObject();
        pub.addProperty("ns", ns);
        pub.add("p", d != null && d.isJsonObject() ? d.getAsJsonObject().get("p") : null);
        channels.forEach((id, channel) -> {
            if (ns != null && ns.equals(channel.ns) && channel.conn != from && channel.conn.isOpen()) {
                channel.conn.send(frame(Header.SIGNAL, null, id, "publish", pub).toString());
            }
        });
    }

    private String open(WebSocket conn, String activityId, String ns) {
        String id = fresh();
        channels.put(id, new Channel(conn, activityId, ns));
        return id;
    }

    /** The reply to a request; a frame without cid (a signal) gets none. */
    private static void answer(WebSocket conn, JsonObject h, boolean s, String m, JsonElement d) {
        String cid = str(h, "cid");
        if (cid == null) {
            return;
        }
        JsonObject reply = frame(h.has("t") && h.get("t").getAsInt() == Header.REQUEST_CORE ? Header.RESPONSE_CORE : Header.RESPONSE, cid, str(h, "ch"), null, d);
        reply.addProperty("s", s);
        if (m != null) {
            reply.addProperty("m", m);
        }
        conn.send(reply.toString());
    }

    private static JsonObject frame(int t, String cid, String ch, String a, JsonElement d) {
        JsonObject h = new JsonObject();
        h.addProperty("t", t);
        if (cid != null) {
            h.addProperty("cid", cid);
        }
        if (ch != null) {
            h.addProperty("ch", ch);
        }
        JsonObject f = new JsonObject();
        f.add("h", h);
        if (a != null) {
            f.addProperty("a", a);
        }
        if (d != null) {
            f.add("d", d);
        }
        return f;
    }

    private static JsonObject channel(String id) {
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        JsonObject data = new JsonObject();
        data.add("channel", channel);
        return data;
    }

    private static String str(JsonElement o, String name) {
        JsonElement v = o != null && o.isJsonObject() ? o.getAsJsonObject().get(name) : null;
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
