/*
 * Runs the services that the app's component graph builds against a local RestServer, and in one
 * test against a RealtimeServer. Before each test, signIn starts the REST server, adds an account
 * and authorizes through the app's auth service. It then stores that authorization in the
 * preferences repository, where the services read their tokens, and seeds one tile group. After
 * each test, stop shuts the server down. The future helper turns the app's Callback into a
 * CompletableFuture, so each asynchronous step can be awaited with a timeout.
 */
package com.renmevel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.lib.Callback;
import com.renmevel.lib.EmptyChannelListener;
import com.renmevel.lib.RequestController;
import com.renmevel.lib.Response;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.model.user.Authorization;
import com.renmevel.util.retrofit.UserService;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import loopback.RealtimeServer;
import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * The app's services as the graph builds them, against the loopback servers that the settings
 * point at.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopbackServicesTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RestServer server;
    private PreferencesRepository preferencesRepository;
    private Authorization authorization;

    @Before
    public void signIn() throws Exception {
        // The port is fixed, so stop() has to release it after every test before the next signIn
        // starts a server on 8077 again.
        server = new RestServer().start(8077);
        server.addAccount("owner-1", "ann@example.com", "secret", "Ann", null);
        authorization = app.getComponent().authService().authorize("app", "ann@example.com", "secret").blockingFirst();
        preferencesRepository = app.getComponent().preferencesRepository();
        // The services take their tokens from here, which is why the test without a refresh token
        // stores the changed authorization again.
        preferencesRepository.setAuthorization(authorization);
        // One group with id g1 is seeded, so "Home" is at index 0 and a group created in a test is
        // expected at index 1.
        server.put("/v3/legacy/users/owner-1/tile-groups", JsonParser.parseString("{\"tileGroups\":[{\"id\":\"g1\",\"label\":\"Home\"}]}"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aUserCallCarriesTheAuthorizationAndGetsBackWhatWasStored() {
        UserService userService = app.getComponent().userService();
        userService.createGroup(new TileGroup(null, "Garden")).blockingFirst();

        // Index 1 is used because the seeded Home group holds index 0; lastRequest() then returns
        // this GET, not the earlier create.
        assertEquals("Garden", userService.getUserTileGroupData().blockingFirst().tileGroups.get(1).getLabel());
        RestServer.Request request = server.lastRequest();
        assertEquals("/v3/legacy/users/owner-1/tile-groups", request.path);
        // The header is "OAuth2.0 ", one space, then the access token from the authorization
        // stored in signIn.
        assertEquals("OAuth2.0 " + authorization.getAccessToken(), request.authorization);
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        server.expireTokens();

        assertEquals("Home", app.getComponent().userService().getUserTileGroupData().blockingFirst().tileGroups.get(0).getLabel());
        // The stored token has to differ from the original afterwards, which shows that the
        // refreshed authorization was written back to the repository and not only used for the
        // retry.
        assertNotEquals(authorization.getAccessToken(), preferencesRepository.getAuthorization().getAccessToken());
    }

    @Test
    public void callsThatMeetOneExpiredTokenShareOneExchange() throws Exception {
        server.put("/v3/legacy/users/owner-1/shortcuts", JsonParser.parseString("{\"shortcuts\":[{\"id\":\"s1\"}]}"));
        server.expireTokens();
        UserService userService = app.getComponent().userService();
        CompletableFuture<?> groups, shortcuts;
        synchronized (server) {
            // Both calls are sent with the expired token before the server answers either.
            groups = CompletableFuture.supplyAsync(() -> userService.getUserTileGroupData().blockingFirst());
            shortcuts = CompletableFuture.supplyAsync(() -> userService.getShortcuts().blockingFirst());
            Thread.sleep(500);
        }

        // Each get has a 10-second limit, so a refresh that never completes fails the test with a
        // TimeoutException instead of hanging it.
        assertNotNull(groups.get(10, TimeUnit.SECONDS));
        assertNotNull(shortcuts.get(10, TimeUnit.SECONDS));
        // The filter counts requests from both calls whose path ends in /auth/exchange; a count of
        // 1 means the second call waited for the first one's refresh instead of starting its own.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/auth/exchange")).count());
    }

    @Test
    public void withoutARefreshTokenA401IsNotRetried() {
        authorization.setRefreshToken(null);
        preferencesRepository.setAuthorization(authorization);
        server.expireTokens();
        // This snapshot is taken after the account setup and the authorize call, so the check
        // below counts only the requests of this one call.
        int before = server.requests().size();

        try {
            app.getComponent().userService().getUserTileGroupData().blockingFirst();
            // This AssertionError is not an HttpException, so the catch does not swallow it and
            // the test fails if the call succeeds.
            throw new AssertionError("no error");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // Exactly one more request means the 401 was returned without an exchange and without a
        // second try.
        assertEquals(before + 1, server.requests().size());
    }

    @Test
    public void theRealtimeSessionJoinsAndReceivesAPushedWidget() throws Exception {
        // This server has its own port and is stopped in the finally block, because stop() only
        // handles the REST server.
        RealtimeServer realtimeServer = RealtimeServer.start(8078);
        try {
            Realtime realtime = app.getComponent().realtime();
            CompletableFuture<String> connected = new CompletableFuture<>();
            realtime.connectUser(app, null, "owner-1", authorization.getAccessToken(), "1.0", future(connected));
            // The test checks only that the connect callback delivers a non-null string.
            assertTrue(connected.get(10, TimeUnit.SECONDS) != null);

            CompletableFuture<RequestController.Widgets> changed = new CompletableFuture<>();
            CompletableFuture<Response> joined = new CompletableFuture<>();
            // The outcome of the first callback goes into a throwaway future and is never checked;
            // only joined is awaited, and its s field must be true.
            realtime.join(future(new CompletableFuture<>()), "activity-1", new EmptyChannelListener() {
                @Override
                public void onChangeWidget(String channelId, RequestController.Widgets widgets) {
                    changed.complete(widgets);
                }
            }, future(joined));
            assertTrue(joined.get(10, TimeUnit.SECONDS).s);

            // The push is sent only after the join succeeded, so the listener is registered and
            // must receive "slider" as the widget of widgets[0].
            realtimeServer.pushChangeWidget(realtimeServer.lastChannelId(), "slider", JsonParser.parseString("{\"max\":10}"), null);
            assertEquals("slider", changed.get(10, TimeUnit.SECONDS).widgets[0].widget);
        } finally {
            realtimeServer.stop();
        }
    }

    /**
     * onSuccess completes the future and onError completes it exceptionally, so get() rethrows a
     * callback error as an ExecutionException.
     */
    private static <T> Callback<T> future(CompletableFuture<T> future) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T t) {
                future.complete(t);
            }

            @Override
            public void onError(Exception e) {
                future.completeExceptionally(e);
            }
        };
    }
}
