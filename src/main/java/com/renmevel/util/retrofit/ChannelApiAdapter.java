/*
 * Builds Retrofit RestAdapters whose requests each carry the device user agent. When a stored user
 * has both an id and a token, each request also gets a Basic Authorization header made from them.
 * Gson dates use the same text pattern that DatePreference stores.
 */
package com.renmevel.util.retrofit;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmevel.model.User;
import com.renmevel.util.preference.UserPreference;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@Singleton
public final class ChannelApiAdapter {

    @Inject
    public ChannelApiAdapter(UserPreference userPreference) {
        this.userPreference = userPreference;
    }

    private final UserPreference userPreference;

    public static boolean DEBUG = false;

    /**
     * Read once per instance from the http.agent system property, with "NA" when it is unset.
     */
    final String userAgent = System.getProperty("http.agent", "NA");

    private final RequestInterceptor requestInterceptor = new RequestInterceptor() {

        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("User-agent", userAgent);

            // Authorization value is: userId + ":" + authToken
            // Authorization header is base64(Authorization value)

            User user = userPreference.get();
            // get returns null unless the stored user has both an id and a token, and requests
            // then go out without an Authorization header. The user is read on each request, so
            // sign-in and sign-out take effect without rebuilding the adapter.
            if (user != null) {
                String authValue = user.getId() + ":" + user.getAuthToken();
                // For example, id 7 and token "abc" give "7:abc", which encodes to "NzphYmM=";
                // NO_WRAP keeps line breaks out of the header value.
                String base64Auth = Base64.encodeToString(authValue.getBytes(), Base64.NO_WRAP);
                request.addHeader("Authorization", "Basic " + base64Auth);
            }
        }

    };

    public RestAdapter build(String baseUrl) {

        final OkHttpClient okHttpClient = new OkHttpClient();
        // Redirect responses are handed back to the caller instead of being followed.
        okHttpClient.setFollowRedirects(false);

        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        final RestAdapter channelAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new OkClient(okHttpClient))
                .setRequestInterceptor(requestInterceptor)
                .setConverter(new GsonConverter(gson))
                .build();

        // DEBUG is read at build time, so a change affects only adapters built afterwards.
        if (DEBUG)
            channelAdapter.setLogLevel(RestAdapter.LogLevel.FULL);

        return  channelAdapter;
    }
}
