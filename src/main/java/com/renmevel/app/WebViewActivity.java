/*
 * Loads the page whose URL comes in the EXTRA_URL extra in a JavaScript-enabled web view. A loader
 * is shown from each page's start until it finishes, and back walks the web view's history before
 * leaving the activity.
 */
package com.renmevel.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;

/**
 * A web page, given as the extra URL, with a loader while it loads.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "extra-url";

    WebView mWebView;
    ProgressBar mLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_web_view);
        // The binding sets mWebView and mLoader from the layout, so it must run after
        // setContentView and before either field is used.
        new WebViewActivity_ViewBinding(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Each page load, including one from a link inside the page, shows the loader at its start
        // and hides it when finished.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoader.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in the web view; only at the first page does it
        // close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
