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
import java.util.function.BooleanSupplier;

import loopback.RestServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

/**
 * The devices tests' server on a free loopback port, with the user signed in to it, and the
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
        ((App) RuntimeEnvironment.getApplication()).getComponent().preferencesRepository().setAuthorization(new Gson().fromJson(grant, Authorization.class));
        return server;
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
