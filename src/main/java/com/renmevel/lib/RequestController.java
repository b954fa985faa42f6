/*
 * Handles channel traffic on top of Postman. Incoming messages are filtered by action,
 * widget-change signals become Widgets for the onChangeWidget listeners, and an
 * activity-terminated message is acknowledged and closes the controller. Outgoing messages are
 * normalized before reaching the wrapped Writable: publish payloads are re-encoded through PubSub,
 * signals pass unchanged, and any other message is wrapped inside a signal. The raw methods skip
 * that step and go straight to Postman's gated send.
 */
package com.renmevel.lib;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class RequestController extends Postman<Message> {

    private static Logger logger = Console.get(RequestController.class.getCanonicalName());

    private static final String RECEIVE_FILE = "receiveFile";
    private static final String ACTIVITY_TERMINATED = "activityTerminated";
    /**
     * Typed as Object, so it cannot be a case label; it is compared with equals against the inner
     * signal's action instead.
     */
    private static final Object CHANGE_WIDGET = "changeWidget";
    public final String activityId;
    public final Callback.Callbacks<Widgets> onChangeWidget;
    public final Callback.Callbacks.Simple onSubscribe;

    public RequestController(Writable<Message, Response> writable) {
        this(null, writable);
    }

    public RequestController(final String activityId, final Writable<Message, Response> writable) {
        super(writable);
        this.activityId = activityId;
        onChangeWidget = new Callback.Callbacks<>();
        onSubscribe = new Callback.Callbacks.Simple();
    }

    @Override
    public boolean onResult(Message m) {
        // Only file, signal and publish actions go on to the handlers, and only if open. Any other
        // action is logged and returns false to mark it unhandled.
        switch (m.a) {
            case RECEIVE_FILE:
                super.onResult(m);
                return true;

            case Protocol.Constants.SIGNAL:
                super.onResult(m);
                return true;

            case Protocol.Constants.PUBLISH:
                super.onResult(m);
                return true;

            default:
                logger.info("[controller] invalid message action");
                return false;
        }
    }

    @Override
    public boolean onResult(Message m, Callback<Response> callback) {
        // Unknown actions return false here without logging.
        switch (m.a) {
            case RECEIVE_FILE:
                super.onResult(m, callback);
                return true;

            case Protocol.Constants.SIGNAL:
                // a signal wraps an inner message whose action selects the handling
                Message message = Protocol.gson.fromJson(m.d, Message.class);
                if (CHANGE_WIDGET.equals(message.a)) {
                    buildWidgetObject(message, callback);
                    return true;
                }
                super.onResult(m, callback);
                return true;

            case Protocol.Constants.PUBLISH:
                super.onResult(m, callback);
                return true;
            case ACTIVITY_TERMINATED:
                // The acknowledgment goes out before quit closes the controller, and quit(true)
                // then notifies the onQuit listeners.
                callback.onSuccess(new Response(true));
                quit(true);
                return true;

            default:
                return false;
        }
    }

    /**
     * m.d must be a JSON object, or getAsJsonObject throws. "components" may be an array or a
     * single element, which is wrapped into a one-element array. Elements that Gson maps to null
     * are skipped. The whole payload is also parsed as one Widget.
     */
    private boolean buildWidgetObject(Message m, Callback<Response> callback) {
        List<Component> components = new Vector<>();
        JsonObject d = m.d.getAsJsonObject();

        if (d.has("components")) {
            JsonElement cp = d.get("components");
            JsonArray array;
            if (cp.isJsonArray()) {
                array = cp.getAsJsonArray();
            } else {
                array = new JsonArray();
                array.add(cp);
            }

            for (JsonElement e : array) {
                Component component = Protocol.gson.fromJson(e, Component.class);
                if (component != null) {
                    components.add(component);
                }
            }
        }

        Widget widget = Protocol.gson.fromJson(m.d, Widget.class);
        Widgets widgets = new Widgets(new Widget[]{widget}, components.toArray(new Component[components.size()]));
        onChangeWidget.onSuccess(widgets);
        callback.onSuccess(new Response(true));
        return true;
    }

    public void quit(final String channel, final Callback<Response> callback) {
        Message quit = new Message(Protocol.Constants.QUIT, null);
        // Uses Postman's send directly, so the quit message is not wrapped in a signal, and the
        // controller closes without waiting for the reply.
        super.send(channel, quit, callback);
        quit(true);
    }

    public void ready(final String channel, final Callback<Response> callback) {
        Message ready = new Message(Protocol.Constants.READY, null);
        // Goes through this class's send override, so the ready message is wrapped in a signal,
        // unlike quit and unsubscribe.
        send(channel, ready, callback);
    }

    public void unsubscribe(String channel, JsonObject data, Callback<Response> callback) {
        Message unsubscribe = new Message(Protocol.Constants.UNSUBSCRIBE, data);
        // Sends the message unwrapped through Postman, then closes at once with onUnsubscribe
        // notified.
        super.send(channel, unsubscribe, callback);
        unsubscribe(true);
    }

    public void unsubscribe(final String channel, final Callback<Response> callback){
        Message unsubscribe = new Message(Protocol.Constants.UNSUBSCRIBE, null);
        super.send(channel, unsubscribe, callback);
        unsubscribe(true);
    }

    @Override
    public void send(Message message){
        if(Protocol.Constants.PUBLISH.equals(message.a)){
            // The publish payload is re-encoded through the PubSub type, so only what that type
            // maps is sent.
            PubSub pub = Protocol.gson.fromJson(message.d, PubSub.class);
            raw(new Message(Protocol.Constants.PUBLISH, pub));
        }else if (Protocol.Constants.SIGNAL.equals(message.a)){
            raw(message);
        }else{
            // A message with action "ready" goes out as {"a":"signal","d":{"a":"ready","d":...}}.
            raw(new Message(Protocol.Constants.SIGNAL, message));
        }
    }

    @Override
    public void send(String channel, Message json, Callback<Response> callback) {
        if(Protocol.Constants.PUBLISH.equals(json.a)){
            PubSub pub = Protocol.gson.fromJson(json.d, PubSub.class);
            raw(channel, new Message(Protocol.Constants.PUBLISH, pub), callback);
        }else if (Protocol.Constants.SIGNAL.equals(json.a)){
            raw(channel, json, callback);
        }else{
            raw(channel, new Message(Protocol.Constants.SIGNAL, json), callback);
        }
    }

    @Override
    public void send(String channel, Message json){
        if(Protocol.Constants.PUBLISH.equals(json.a)){
            PubSub pub = Protocol.gson.fromJson(json.d, PubSub.class);
            raw(channel, new Message(Protocol.Constants.PUBLISH, pub));
        }else if (Protocol.Constants.SIGNAL.equals(json.a)){
            raw(channel, json);
        }else{
            raw(channel, new Message(Protocol.Constants.SIGNAL, json));
        }
    }

    @Override
    public void send(Message json, Callback<Response> callback){
        if(Protocol.Constants.PUBLISH.equals(json.a)){
            PubSub pub = Protocol.gson.fromJson(json.d, PubSub.class);
            raw(new Message(Protocol.Constants.PUBLISH, pub), callback);
        }
        else if (Protocol.Constants.SIGNAL.equals(json.a)){
            raw(json, callback);
        }else{
            raw(new Message(Protocol.Constants.SIGNAL, json), callback);
        }
    }

    /**
     * The raw methods skip normalization but still drop the send when the controller is closed.
     */
    public void raw(Message json, Callback<Response> callback){
        super.send(json, callback);
    }

    public void raw(Message json){
        super.send(json);
    }

    public void raw(String channel, Message json, Callback<Response> callback){
        super.send(channel, json, callback);
    }

    public void raw(String channel, Message json){
        super.send(channel, json);
    }

    public static final class Widgets {

        public final Widget[] widgets;
        public final Component[] components;
        public final String id;
        /**
         * Field initializers run before the constructor body, so this is set before generateId
         * uses it.
         */
        private SecureRandom random = new SecureRandom();

        public Widgets(Widget[] widgets, Component[] components) {
            this.widgets = widgets;
            this.components = components;
            this.id = generateId();
        }

        public String getId() {
            return id;
        }

        public String generateId() {
            // 130 random non-negative bits in base 32 give at most 26 digits (130 / 5), fewer when
            // the leading bits are zero.
            return new BigInteger(130, random).toString(32);
        }
    }

    public static final class Widget {

        public final String widget;
        public final JsonElement params;

        public Widget(String widget, JsonElement params) {
            this.widget = widget;
            this.params = params;
        }
    }

    public static final class Component {

        public final String c;
        public final JsonElement p;

        public Component(String name, JsonElement params) {
            this.c = name;
            this.p = params;
        }
    }
}
