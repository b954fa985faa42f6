/*
 * Carries messages between the app and a web widget's page. Calls from the page arrive on
 * _handleMessageFromJs and are moved to the main thread. There they are treated as a reply to an
 * earlier send, a plain notification to the dispatcher, or a request whose Response is sent back
 * with the page's callback id. Outgoing envelopes pass through dispatch to the page's
 * _handleMessageFromJava. Pending callbacks for send live in one map; a separate map holds video
 * callbacks that other code registers and retrieves by key.
 */
package com.renmevel.common.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Dispatcher;
import com.renmevel.lib.Message;
import com.renmevel.lib.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries messages between the app and the page of a web widget. The page's side is the asset
 * webviewjavascriptbridge.js: it calls _handleMessageFromJs here, and the app calls its
 * WebViewJavascriptBridge._handleMessageFromJava. A message that expects an answer carries a
 * callback id, and the answer comes back with that id as responseId.
 */
public class WebViewJavascriptBridge {

    private static final Gson gson = new Gson();

    private final WebView webView;
    private final Dispatcher<Message> handler;
    private final JsonObject options;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Callbacks waiting for the page's answer to send, keyed by ids such as "java_1"; each entry
     * is removed on its answer.
     */
    private final Map<String, Callback<Message>> callbacks = new HashMap<>();
    private final Map<String, Callback<Response>> videoCallbacks = new HashMap<>();
    /**
     * Counts up for each send that expects an answer, so callback ids do not repeat within one
     * bridge.
     */
    private long uniqueId = 0;

    public WebViewJavascriptBridge(WebView webView, Dispatcher<Message> handler, JsonObject options) {
        this.webView = webView;
        this.handler = handler;
        this.options = options;
        // The page reaches this object under the name _WebViewJavascriptBridge.
        webView.addJavascriptInterface(this, "_WebViewJavascriptBridge");
    }

    /**
     * The options the page reads when the bridge starts.
     */
    @JavascriptInterface
    public String getOptions() {
        // A null options object becomes "{}", so the page always receives a JSON object.
        return options == null ? "{}" : options.toString();
    }

    @JavascriptInterface
    public void _handleMessageFromJs(final String data, final String responseId, final String responseData, final String callbackId) {
        // Methods exposed to JavaScript are not called on the main thread, so the work is posted
        // there; the handler and the callback maps are then touched from that thread.
        mainThread.post(() -> {
            // An answer to an earlier send: its callback is removed so it runs once, and an
            // unknown id is ignored.
            if (responseId != null) {
                Callback<Message> callback = callbacks.remove(responseId);
                if (callback != null) {
                    callback.onSuccess(gson.fromJson(responseData, Message.class));
                }
            } else if (callbackId == null) {
                // With no callback id, the page expects no answer, and the message goes to the
                // dispatcher alone.
                handler.onResult(gson.fromJson(data, Message.class));
            } else {
                handler.onResult(gson.fromJson(data, Message.class), new Callback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        respond(callbackId, gson.toJson(response));
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failure becomes a Response with success false and the exception's
                        // message, so the page still receives an answer.
                        respond(callbackId, gson.toJson(new Response(false, e.getMessage(), null)));
                    }
                });
            }
        });
    }

    public void send(Message message, Callback<Message> callback) {
        String callbackId = null;
        if (callback != null) {
            // The first send with a callback gets "java_1", the next gets "java_2".
            callbackId = "java_" + (++uniqueId);
            callbacks.put(callbackId, callback);
        }
        JsonObject envelope = new JsonObject();
        envelope.add("data", gson.toJsonTree(message));
        if (callbackId != null) {
            envelope.addProperty("callbackId", callbackId);
        }
        dispatch(envelope);
    }

    private void respond(String responseId, String responseData) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("responseId", responseId);
        // The JSON text is parsed back into an object, so responseData nests as an object and not
        // as a quoted string.
        envelope.add("responseData", gson.fromJson(responseData, JsonObject.class));
        dispatch(envelope);
    }

    private void dispatch(final JsonObject envelope) {
        // The envelope's JSON text serves as the JavaScript argument; evaluateJavascript is called
        // from the main thread.
        mainThread.post(() -> webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + envelope + ");", null));
    }

    /**
     * A second registration with the same key replaces the first.
     */
    public void registerOnVideoCallback(String callbackKey, Callback<Response> callback) {
        videoCallbacks.put(callbackKey, callback);
    }

    /**
     * Removes the callback as it returns it, so each one can be retrieved only once; an unknown
     * key gives null.
     */
    public Callback<Response> retrieveOnVideoCallback(String callbackKey) {
        return videoCallbacks.remove(callbackKey);
    }
}
