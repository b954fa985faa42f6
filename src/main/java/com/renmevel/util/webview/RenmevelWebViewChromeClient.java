/*
 * WebChromeClient that writes page console output to Timber debug logs and uses a dialog to ask
 * the user whether a page origin may use geolocation.
 */
package com.renmevel.util.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.renmevel.R;

import timber.log.Timber;

public class RenmevelWebViewChromeClient extends WebChromeClient {
    /**
     * The dialog is built and its strings are read from this Context.
     */
    private final Context context;

    public RenmevelWebViewChromeClient(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Timber.d(consoleMessage.sourceId() + " [" + consoleMessage.lineNumber() + "] " + consoleMessage.message());
        // Returning true marks the message as handled, so WebView does not log it again itself.
        return true;
    }

    /**
     * Closing the dialog by cancelling counts as a deny, so the callback gets an answer whichever
     * way the dialog is closed.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The user decides for each request; the answer is not kept.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.webview_location_prompt, origin))
                .setPositiveButton(R.string.allow, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(R.string.deny, (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }
}
