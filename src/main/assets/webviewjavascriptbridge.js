/* The page's side of the app's bridge: WebViewJavascriptBridge.send(data[, callback]) reaches the
   app, and WebViewJavascriptBridge.init(handler) receives the app's messages, answering them
   through handler(data, respond); messages that come before init wait for it. The app runs this
   file as a javascript: URL, whose line breaks are dropped: block comments and semicolons only. */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = {};
    var handler = null;
    var queue = [];
    var uniqueId = 1;

    function send(data, callback) {
        var callbackId = null;
        if (callback) {
            callbackId = 'js_' + (uniqueId++);
            callbacks[callbackId] = callback;
        }
        _WebViewJavascriptBridge._handleMessageFromJs(JSON.stringify(data), null, null, callbackId);
    }

    function dispatch(envelope) {
        handler(envelope.data, function (responseData) {
            if (envelope.callbackId) {
                _WebViewJavascriptBridge._handleMessageFromJs(null, envelope.callbackId, JSON.stringify(responseData), null);
            }
        });
    }

    function init(messageHandler) {
        handler = messageHandler;
        var waiting = queue;
        queue = [];
        for (var i = 0; i < waiting.length; i++) {
            dispatch(waiting[i]);
        }
    }

    function _handleMessageFromJava(envelope) {
        if (envelope.responseId) {
            var callback = callbacks[envelope.responseId];
            delete callbacks[envelope.responseId];
            if (callback) {
                callback(envelope.responseData);
            }
        } else if (handler) {
            dispatch(envelope);
        } else {
            queue.push(envelope);
        }
    }

    window.WebViewJavascriptBridge = {
        send: send,
        init: init,
        options: JSON.parse(_WebViewJavascriptBridge.getOptions()),
        _handleMessageFromJava: _handleMessageFromJava
    };
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
