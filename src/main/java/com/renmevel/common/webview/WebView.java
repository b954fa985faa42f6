package com.renmevel.common.webview;

/**
 * The web widget under its first name, "webview".
 */
public class WebView extends WebViewWidget {
}
