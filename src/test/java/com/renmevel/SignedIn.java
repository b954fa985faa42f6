package com.renmevel;

import com.google.gson.Gson;
import com.renmevel.model.User;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.PreferencesRepository;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.URL;

import loopback.RestServer;

/**
 * Test set-up: the loopback server, with Ann signed in by a token it issued; the app's calls go to
 * the authorization's endpoint, the server.
 */
public final class SignedIn {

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
}
