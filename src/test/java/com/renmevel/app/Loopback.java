package com.renmevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.model.user.Authorization;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import loopback.RestServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The devices tests' servers on free loopback ports, with the user signed in to them, and the
 * wait for the app's background work.
 */
public final class Loopback {

    public static final String OWNER = "owner-1";

    private Loopback() {
    }

    /**
     * The REST stand-in, and the authorization it grants the user, stored: the app's services call
     * its endpoint.
     */
    public static RestServer restServer() throws IOException {
        RestServer server = new RestServer().start(0);
        server.addAccount(OWNER, "ann@example.com", null, "Ann", null);
        String grant = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "auth/authorize?username=ann@example.com").build())
                .execute().body().string();
        signIn(new Gson().fromJson(grant, Authorization.class));
        return server;
    }

    /**
     * A server of fixed answers, by "METHOD path"; the user's authorization names it as endpoint.
     */
    public static MockWebServer mockServer(Map<String, MockResponse> answers) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getMethod() + " " + request.getPath());
                return answer == null ? new MockResponse().setResponseCode(404) : answer;
            }
        });
        server.start();
        String url = server.url("/").toString();
        signIn(new Gson().fromJson("{\"access_token\":\"token-1\",\"owner_id\":\"" + OWNER + "\",\"endpoints\":{\"http\":\""
                + url.substring(0, url.length() - 1) + "\"}}", Authorization.class));
        return server;
    }

    private static void signIn(Authorization authorization) {
        ((App) RuntimeEnvironment.getApplication()).getComponent().preferencesRepository().setAuthorization(authorization);
    }

    /**
     * Runs the main thread, a little at a time, until the condition holds (ten seconds at most).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The message the screen shows in a snackbar, or null.
     */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
