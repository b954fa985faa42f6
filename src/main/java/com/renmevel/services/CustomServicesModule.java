/*
 * Builds the app's network and storage objects for injection. Services that need a signed-in user
 * go through authorized, whose client adds two pieces. The interceptor stamps each request with
 * the stored token and owner id. The authenticator, on a 401, refreshes the token through
 * AuthService and retries. PreferencesRepository is the shared state: both pieces read the stored
 * authorization from it, and the authenticator writes the refreshed one back. Services built by
 * retrofit share client's settings, the app-wide Gson and the RxJava2 adapter.
 */
package com.renmevel.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.user.Authorization;
import com.renmevel.util.UtilsExtensions;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.ChannelServiceMock;
import com.renmevel.util.retrofit.JsonBlob;
import com.renmevel.util.retrofit.LANRepository;
import com.renmevel.util.retrofit.RenmevelApiService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.retrofit.UserServiceMock;

import dagger.Module;
import dagger.Provides;

import io.habit.analytics.Tracker;
import io.habit.analytics.analytics.TrackerMixpanelGateway;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's services: stored preferences, the REST services and the realtime session. Their base
 * URLs are settings (string resources); a service given no Context calls the endpoint of the
 * stored authorization, or the API's setting before there is one.
 */
@Module(library = true, complete = false)
public class CustomServicesModule {

    /**
     * Retrofit requires a base URL that has a path to end in a slash, as both of these do.
     */
    static final String JSON_BLOB_URL = "https://jsonblob.com/api/jsonBlob/";
    static final String LAN_SERVER_URL = "http://localhost:8000/";

    @Provides @Singleton SharedPreferences provideSharedPreferences(Application application) {
        // Opens a private preferences file under a fixed name; the same object is also handed to
        // PreferencesRepository.
        return application.getSharedPreferences("renmevel", Context.MODE_PRIVATE);
    }

    @Provides @Singleton PreferencesRepository providePreferencesRepository(Context context, SharedPreferences sharedPreferences) {
        return new PreferencesRepository(context, sharedPreferences);
    }

    @Provides @Singleton AuthService provideAuthService(Context context) {
        // Uses a plain client with neither interceptor nor authenticator, so the token exchange
        // the authenticator makes cannot itself trigger another refresh.
        return retrofit(context.getString(R.string.site_url), client().build()).create(AuthService.class);
    }

    /**
     * Events go to Mixpanel once it is given an instance; without one they are dropped.
     */
    @Provides @Singleton Tracker provideAnalyticsService4() {
        return new TrackerMixpanelGateway(null, "Renmevel");
    }

    /**
     * On a 401, trades the refresh token for a new authorization once, stores it and retries. One
     * call at a time: a call that carried a token which another call has already replaced retries
     * with the stored one.
     */
    @Provides @Singleton Authenticator provideAuthenticator(final AuthService authService, final PreferencesRepository preferencesRepository) {
        return (route, response) -> {
            // Locks the shared repository singleton, so a second failing call waits here and then
            // sees the token the first one stored. The interceptor reads without this lock.
            synchronized (preferencesRepository) {
                Authorization authorization = preferencesRepository.getAuthorization();
                // Returning null tells OkHttp to give up and return the 401. That happens when
                // this 401 answers a retry already made, when there is no stored authorization, or
                // when there is no refresh token.
                if (response.priorResponse() != null || authorization == null || authorization.getRefreshToken() == null) {
                    return null;
                }
                String stored = "OAuth2.0 " + authorization.getAccessToken();
                // Example: a call went out with token A while another call refreshed to B. The
                // headers differ, so this call retries with B without a second exchange.
                if (!stored.equals(response.request().header("Authorization"))) {
                    return response.request().newBuilder().header("Authorization", stored).build();
                }
                // Blocks this OkHttp thread until the exchange answers. If the exchange fails,
                // blockingFirst throws and the call ends with that error instead of a retry.
                Authorization refreshed = authService.exchange(preferencesRepository.getAppClientId(), authorization.getRefreshToken()).blockingFirst();
                // The new authorization is stored before retrying, inside the lock, so calls
                // waiting on the lock pick up the new token.
                preferencesRepository.setAuthorization(refreshed);
                return response.request().newBuilder().header("Authorization", "OAuth2.0 " + refreshed.getAccessToken()).build();
            }
        };
    }

    /**
     * The stored authorization's header, and its owner in place of $user_id.
     */
    @Provides @Singleton Interceptor getAuthorizationInterceptor(final PreferencesRepository preferencesRepository) {
        return chain -> {
            Request request = chain.request();
            Authorization authorization = preferencesRepository.getAuthorization();
            // Every request gets the platform's http.agent value as its User-agent, or NA when
            // that property is unset.
            Request.Builder builder = request.newBuilder().header("User-agent", System.getProperty("http.agent", "NA"));
            if (authorization != null) {
                // Replaces every $user_id in the whole URL text, so with owner 42 each placeholder
                // becomes 42. With no authorization the placeholder stays, and a null owner
                // becomes the text null.
                builder.url(request.url().toString().replace("$user_id", String.valueOf(authorization.getOwnerId())));
                builder.header("Authorization", "OAuth2.0 " + authorization.getAccessToken());
            }
            return chain.proceed(builder.build());
        };
    }

    @Provides @Singleton UserService provideUserService(Context context, PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {
        return authorized(preferencesRepository, authenticator, authorizationInterceptor).create(UserService.class);
    }

    @Provides @Singleton RenmevelCoreService provideRenmevelCoreService(PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {
        return authorized(preferencesRepository, authenticator, authorizationInterceptor).create(RenmevelCoreService.class);
    }

    @Provides @Singleton ChannelService provideChannelService(PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {
        return authorized(preferencesRepository, authenticator, authorizationInterceptor).create(ChannelService.class);
    }

    @Provides @Singleton Realtime provideRealtime(AnalyticsTracker analyticsTracker) {
        return new RealtimeService();
    }

    /**
     * Dagger 1 only: the session of the screens that run one realtime activity.
     */
    @Provides @Singleton @Named("lib-single-session") RealtimeService provideSingleSessionRealtime() {
        // Returns a separate instance from the one provideRealtime returns.
        return new RealtimeService();
    }

    @Provides @Singleton RenmevelApiService provideRenmevelApiService(Context context) {
        // Built without the authorization interceptor and authenticator, on the site URL setting.
        return retrofit(context.getString(R.string.site_url), client().build()).create(RenmevelApiService.class);
    }

    @Provides @Singleton CdnService provideCdnService(Context context) {
        return retrofit(context.getString(R.string.cdn_url), client().build()).create(CdnService.class);
    }

    @Provides @Singleton @Named("mock") UserService provideMockUserService() {
        return new UserServiceMock();
    }

    @Provides @Named("mock") ChannelService provideChannelMock() {
        return new ChannelServiceMock();
    }

    /**
     * Unscoped, so each injection builds a new client and a new Retrofit instance.
     */
    @Provides JsonBlob provideJsonBlob() {
        return retrofit(JSON_BLOB_URL, client().build()).create(JsonBlob.class);
    }

    @Provides LANRepository provideLocalServer() {
        return retrofit(LAN_SERVER_URL, client().build()).create(LANRepository.class);
    }

    @Provides Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides Scheduler provideIOScheduler() {
        return Schedulers.io();
    }

    private static OkHttpClient.Builder client() {
        // Redirects are not followed, so a 3xx reaches the caller as it is. Returns the builder so
        // that authorized can add its interceptor and authenticator before building.
        return new OkHttpClient.Builder()
                .followRedirects(false)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
    }

    private static Retrofit authorized(PreferencesRepository preferencesRepository, Authenticator authenticator, Interceptor authorizationInterceptor) {
        Authorization authorization = preferencesRepository.getAuthorization();
        // The base URL is chosen when a service is built. It is the stored endpoint plus a slash
        // (h becomes h/), or the api_base_url setting when there is no stored endpoint. A
        // singleton service keeps that URL for its lifetime.
        String baseUrl = authorization != null && authorization.getEndpoints() != null && authorization.getEndpoints().getHttp() != null
                ? authorization.getEndpoints().getHttp() + "/"
                : preferencesRepository.getContext().getString(R.string.api_base_url);
        return retrofit(baseUrl, client().addInterceptor(authorizationInterceptor).authenticator(authenticator).build());
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        // Converts JSON with the app-wide Gson, and the RxJava2 factory lets service methods
        // return Rx types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(UtilsExtensions.Companion.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
