package com.renmevel.util.webview;

import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import timber.log.Timber;

public class RenmevelWebViewChromeClient extends WebChromeClient {
    public RenmevelWebViewChromeClient() {
        super();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Timber.d(consoleMessage.sourceId() + " [" + consoleMessage.lineNumber() + "] " + consoleMessage.message());
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
