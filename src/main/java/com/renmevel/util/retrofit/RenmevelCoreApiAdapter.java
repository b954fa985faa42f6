/*
 * Builds Retrofit RestAdapters for a given endpoint that share one request interceptor, which
 * reads the stored user on every request and adds HTTP Basic credentials. The user is looked up
 * per request, not at build time, so an adapter built before login starts sending credentials once
 * a user is stored.
 */
package com.renmevel.util.retrofit;

import android.util.Base64;

import com.renmevel.model.User;
import com.renmevel.util.preference.UserPreference;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

@Singleton
public class RenmevelCoreApiAdapter {
    private final UserPreference userPreference;
    /**
     * Shared by all instances and read only inside build, so changing it affects adapters built
     * afterwards, not existing ones.
     */
    public static boolean DEBUG = false;

    @Inject
    public RenmevelCoreApiAdapter(UserPreference userPreference) {
        this.userPreference = userPreference;
    }

    private final String userAgent = System.getProperty("http.agent", "NA");
    private final RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            final User user = userPreference.get();
            if (user != null) {
                // Id and token joined by a colon, e.g. id 42 and token abc give 42:abc before
                // Base64; NO_WRAP keeps the header on one line. With no stored user neither header
                // is added.
                String auth = user.getId() + ":" + user.getAuthToken();
                final String encoded = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
                request.addHeader("Authorization", "Basic " + encoded);
                request.addHeader("User-agent", userAgent);
            }
        }
    };

    public RestAdapter build(String apiUrl) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setFollowRedirects(false);
        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(apiUrl)
                .setClient(new OkClient(okHttpClient))
                .setRequestInterceptor(requestInterceptor)
                .build();
        if (DEBUG) {
            restAdapter.setLogLevel(RestAdapter.LogLevel.FULL);
        }
        return restAdapter;
    }

}
