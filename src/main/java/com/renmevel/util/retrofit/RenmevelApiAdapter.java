/*
 * Builds plain Retrofit RestAdapters for a base URL with no request interceptor and the default
 * converter, so no headers are added.
 */
package com.renmevel.util.retrofit;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@Singleton
public class RenmevelApiAdapter {

    public static boolean DEBUG = false;

    @Inject
    public RenmevelApiAdapter() {
    }

    public RestAdapter build(String baseUrl) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        // Redirects are not followed, as in ChannelApiAdapter.
        okHttpClient.setFollowRedirects(false);

        final RestAdapter renmevelApiAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(okHttpClient))
                .build();

        // Basic logging applies only when DEBUG was true at build time.
        if (DEBUG)
            renmevelApiAdapter.setLogLevel(RestAdapter.LogLevel.BASIC);

        return renmevelApiAdapter;
    }
}
