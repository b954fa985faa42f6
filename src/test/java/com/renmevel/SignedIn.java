package com.renmevel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.model.User;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.PreferencesRepository;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

import loopback.RestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user signed in to a loopback REST server on a free port: the services call the endpoint of
 * the stored authorization. Only the CDN has to be on the settings' port ({@link #cdn}).
 */
public final class SignedIn {

    public static final String USER = "/v3/legacy/users/user-1/";

    public final App app = (App) RuntimeEnvironment.getApplication();
    public final RestServer server = new RestServer().start(0);
    public final PreferencesRepository preferences = app.getComponent().preferencesRepository();
    private RestServer cdn;

    public SignedIn() throws IOException {
        server.addAccount("user-1", "ana@example.com", "secret", "Ana", "token-1");
        URL authorize = new URL(server.url() + "v3/i18n/auth/authorize?username=ana@example.com&password=secret");
        try (InputStreamReader in = new InputStreamReader(authorize.openStream())) {
            preferences.setAuthorization(new Gson().fromJson(in, Authorization.class));
        }
        preferences.setUser(new Gson().fromJson("{\"id\":\"user-1\",\"authToken\":\"token-1\",\"name\":\"Ana\",\"email\":\"ana@example.com\"}", User.class));
    }

    /** Serves the document at the path of the CDN setting (port 8077), once the port is free. */
    public SignedIn cdn(String path, String json) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (cdn == null) {
            try {
                cdn = new RestServer().open("/").start(8077);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        cdn.put("/cdn/" + path, JsonParser.parseString(json));
        return this;
    }

    public SignedIn put(String path, String json) {
        server.put(path, JsonParser.parseString(json));
        return this;
    }

    public JsonElement document(String path) {
        return server.document(path);
    }

    /** The element of the collection at the path whose id is this, or null. */
    public JsonObject item(String path, String id) {
        for (JsonElement e : document(path).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The number of requests so far whose method and path are these. */
    public long calls(String method, String path) {
        return server.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).count();
    }

    public void stop() {
        server.stop();
        if (cdn != null) {
            cdn.stop();
        }
    }

    /** Runs the main looper until the condition holds: the calls answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Ann signed in to a new loopback server on a free port. */
    public static RestServer ann(App app) throws IOException {
        return ann(app, new RestServer().start(0));
    }

    /** On the settings' port, waiting up to 30 s for it to be free. */
    public static RestServer annOnSettingsPort(App app) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return ann(app, new RestServer().start(8077));
            } catch (BindException e) {
                if (i == 150) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    private static RestServer ann(App app, RestServer server) throws IOException {
        server.addAccount("user-1", "ann@example.com", "secret", "Ann", "token-1");
        PreferencesRepository preferences = app.getComponent().preferencesRepository();
        preferences.setAuthorization(new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "auth/authorize?username=ann@example.com&password=secret").openStream()), Authorization.class));
        preferences.setUser(new Gson().fromJson("{\"id\":\"user-1\",\"authToken\":\"token-1\"}", User.class));
        return server;
    }

    /** The first request to the path, waiting up to 5 s for it; null if none came. */
    public static RestServer.Request await(RestServer server, String path) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (RestServer.Request request : server.requests()) {
                if (request.path.equals(path)) {
                    return request;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * ButterKnife's debounced clicks wait for a message on the main looper to take the next click;
     * a test that ended before it ran leaves them off for the next test.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * JobIntentService keeps, statically, the JobScheduler of the application that it first saw: a
     * later test's jobs would go to an earlier test's scheduler.
     */
    public static void forgetEarlierJobSchedulers() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }
}
