/*
 * Shows a worker's web page in a WebView as the signed-in user, using the worker id and label from
 * the launching intent. The label becomes the screen title, and the id is appended to the base URL
 * after "workers/". When a stored authorization exists, its access token goes into an
 * Authorization header passed with that single loadUrl call.
 */
package com.renmevel.app.workers;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

/**
 * A worker's page on the web, opened as the signed-in user.
 */
public class WorkerWebviewActivity extends AppCompatActivity {

    /**
     * Intent extra keys that WorkersFragment.open fills and onCreate reads; both values are read
     * as strings.
     */
    public static final String EXTRA_WORKER_ID = "extra-worker-id";
    public static final String EXTRA_WORKER_LABEL = "extra-worker-label";

    @Inject
    LocationInteractor locationInteractor;
    @Inject
    ModelsStore modelsStore;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before preferencesRepository is read below.
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_worker_webview);
        setTitle(getIntent().getStringExtra(EXTRA_WORKER_LABEL));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = new HashMap<>();
        Authorization authorization = preferencesRepository.getAuthorization();
        // With no stored authorization, the page loads without the header.
        if (authorization != null) {
            headers.put("Authorization", "OAuth2.0 " + authorization.getAccessToken());
        }
        // With worker id "42", the URL is the base URL followed by "workers/42"; a missing id
        // extra is concatenated as the text null.
        webView.loadUrl(getString(R.string.webview_base_url) + "workers/" + getIntent().getStringExtra(EXTRA_WORKER_ID), headers);
    }
}
