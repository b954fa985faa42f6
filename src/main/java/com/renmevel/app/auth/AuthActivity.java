package com.renmevel.app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.PreferencesRepository;
import java.util.Collections;
import javax.inject.Inject;

/**
 * The bundle's authorization with the devices' provider, in a web view: the server's authorize
 * page sends the user on to the provider, which comes back to the server's page of the user's
 * profile when it grants access, or with a reason when it refuses. Answers RESULT_OK, or
 * RESULT_CANCELED with the reason in "extra-message".
 */
public class AuthActivity extends AppCompatActivity {

    public static final int REQUEST_AUTH = 46;
    public static final String EXTRA_MESSAGE = "extra-message";

    @Inject
    RecipeInteractor recipeInteractor;
    @Inject
    BundleFlow bundleFlow;
    @Inject
    PreferencesRepository preferencesRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_auth);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onRedirect(Uri.parse(url));
            }
        });
        // The user's authorization goes with the first request; the API's setting stands in for
        // its endpoint, as for the app's services.
        Authorization authorization = preferencesRepository.getAuthorization();
        String api = authorization != null && authorization.getEndpoints() != null && authorization.getEndpoints().getHttp() != null
                ? authorization.getEndpoints().getHttp() : getString(R.string.api_base_url);
        String url = Uri.parse(api).buildUpon().path("/v3/bundles/" + bundleFlow.getBundle().getId() + "/authorize").toString();
        webView.loadUrl(url, authorization == null ? Collections.emptyMap()
                : Collections.singletonMap("Authorization", "OAuth2.0 " + authorization.getAccessToken()));
    }

    private boolean onRedirect(Uri uri) {
        String reason = uri.getQueryParameter("reason");
        if (reason != null) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_MESSAGE, reason));
            finish();
            return true;
        }
        if (uri.getPathSegments().contains("users") && uri.getPathSegments().contains("profiles")) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Why the authorization was refused: the provider's reason, else a general one (the user left).
     */
    public static String getMessage(Context context, Intent data) {
        String reason = data == null ? null : data.getStringExtra(EXTRA_MESSAGE);
        return reason == null || reason.isEmpty() ? context.getString(R.string.devices_authorization_refused) : reason;
    }
}
