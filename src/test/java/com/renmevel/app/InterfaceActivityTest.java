/*
 * Runs the interface screen against loopback REST and realtime servers. Before each test it
 * creates an account, authorizes it through the real auth service, and stores the authorization
 * and a user. It then connects the realtime session and waits for it, so the screen starts signed
 * in and online. Screens are opened through open, whose controllers stop tears down along with
 * both servers. The static helpers await, next, zip and future are imported by other activity
 * tests, so changing them affects those tests too.
 */
package com.renmevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.R;
import com.renmevel.common.webview.WebViewJavascriptBridge;
import com.renmevel.common.webview.WebViewWidget;
import com.renmevel.lib.Callback;
import com.renmevel.lib.PubSub;
import com.renmevel.lib.RenmevelUser;
import com.renmevel.model.User;
import com.renmevel.model.user.Authorization;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.security.MessageDigest;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import loopback.RealtimeServer;
import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The interface screen against the loopback servers: its channels, its archive in the web widget,
 * and the page talking through the realtime session.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfaceActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RestServer server;
    private RealtimeServer realtimeServer;
    /**
     * open removes and destroys the last controller before adding a new one, so this list never
     * holds more than the current screen.
     */
    private final List<ActivityController<InterfaceActivity>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // open is given /site, the prefix under which the archive file is put later.
        server = new RestServer().start(8077).open("/site");
        server.addAccount("owner-1", "ann@example.com", "secret", "Ann", null);
        Authorization authorization = app.getComponent().authService().authorize("app", "ann@example.com", "secret").blockingFirst();
        app.getComponent().preferencesRepository().setAuthorization(authorization);
        app.getComponent().preferencesRepository().setUser(new Gson().fromJson("{\"id\":\"owner-1\",\"authToken\":\"token-1\"}", User.class));
        realtimeServer = RealtimeServer.start(8078);
        CompletableFuture<String> connected = new CompletableFuture<>();
        // Connects with the authorization's access token, not the stored user's authToken.
        app.getComponent().realtime().connectUser(app, null, "owner-1", authorization.getAccessToken(), "1.0", future(connected));
        connected.get(10, TimeUnit.SECONDS);
    }

    @After
    public void stop() {
        opened.forEach(controller -> controller.pause().stop().destroy());
        server.stop();
        realtimeServer.stop();
    }

    @Test
    public void anInterfaceShowsItsChannelsAndItsArchiveTalksThroughTheRealtimeSession() throws Exception {
        byte[] archive = zip("interface-meta.json", "{\"main\":\"index.html\",\"uuid\":\"w1\"}", "index.html", "<html></html>");
        // The etag is the SHA-256 of the archive bytes as lowercase hex. Signum 1 makes BigInteger
        // treat the digest as unsigned, and %064x keeps leading zeros, so a digest starting with
        // 0x0a gives a string starting with 0a.
        String etag = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(archive)));
        String channels = "{\"channels\":[{\"id\":\"c1\",\"content\":\"Lamp\",\"interface\":{\"uuid\":\"w1\",\"etag\":\"" + etag + "\"}}]}";
        server.put("/interfaces/u1", JsonParser.parseString(channels));
        server.putFile("/site/widgets/w1/archive", archive);

        // The extra is a full URL whose path and query the screen requests from the REST server.
        // The query is asserted to arrive unchanged.
        InterfaceActivity activity = open(new Intent().putExtra(InterfaceActivity.EXTRA_INTERFACE, "http://127.0.0.1:8077//interfaces/u1?filterType=channel"));
        await(() -> widget(activity) != null && widget(activity).getView() != null);

        assertEquals("filterType=channel", server.requests().stream().filter(r -> r.path.endsWith("/interfaces/u1")).findFirst().get().query);
        assertEquals("Lamp", ((TextView) activity.recyclerViewChannels.getLayoutManager().findViewByPosition(0)).getText().toString());
        WebView page = widget(activity).getView().findViewById(R.id.webview);
        // The page loaded is the meta file's main entry, inside a files-directory folder named by
        // the uuid w1.
        assertEquals("file://" + app.getFilesDir().getAbsolutePath() + "/interfaces/w1/index.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.layoutWebView.getVisibility());

        // A page asking for the location gets it only if the user allows it.
        List<Boolean> allowed = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://elsewhere.example/", (origin, allow, retain) -> allowed.add(allow));
        // Nothing is decided until the user answers the dialog the prompt opens.
        assertTrue(allowed.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the click's posted work, so the callback then receives false for the denied
        // origin.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), allowed);

        WebViewJavascriptBridge bridge = (WebViewJavascriptBridge) shadowOf(page).getJavascriptInterface("_WebViewJavascriptBridge");
        assertEquals("Lamp", JsonParser.parseString(bridge.getOptions()).getAsJsonObject().getAsJsonObject("channel").get("content").getAsString());
        // js_1 is the response id. The page's reply must carry it back as responseId, and the
        // subscribe frame must reach the server.
        bridge._handleMessageFromJs("{\"a\":\"subscribe\",\"d\":{\"ns\":\"lamp\",\"p\":{}}}", null, null, "js_1");
        await(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        JsonObject subscribe = next(realtimeServer, "subscribe");
        assertEquals("lamp", subscribe.getAsJsonObject("d").get("ns").getAsString());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"responseId\":\"js_1\""));

        // Publish needs no reply, so the response id is null. Idling lets the queued send run
        // before the server is read.
        bridge._handleMessageFromJs("{\"a\":\"publish\",\"d\":{\"ns\":\"lamp\",\"p\":{\"on\":true}}}", null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject publish = next(realtimeServer, "publish");
        assertTrue(publish.getAsJsonObject("d").getAsJsonObject("p").get("on").getAsBoolean());

        // A device publishes on the namespace: the page gets it through the subscription.
        RenmevelUser device = new RenmevelUser(null, "device-1", "token-2", "1.0");
        CompletableFuture<String> connected = new CompletableFuture<>();
        device.connect(realtimeServer.url(), future(connected));
        connected.get(10, TimeUnit.SECONDS);
        device.send(new PubSub("lamp", JsonParser.parseString("{\"level\":7}")));
        await(() -> shadowOf(page).getLastEvaluatedJavascript().contains("\"level\":7"));
        device.disconnect();

        // The same interface again, its etag unchanged: from the device, without a second download.
        server.put("/interfaces", JsonParser.parseString(channels));
        InterfaceActivity again = open(new Intent().putExtra(InterfaceActivity.EXTRA_INTERFACE, "lights"));
        await(() -> widget(again) != null);
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/archive")).count());

        // Turned while offline, the screen's restored widget opens its page from its own arguments.
        server.stop();
        // Index 0 is the current screen, since open keeps at most one controller.
        InterfaceActivity turned = opened.get(0).recreate().get();
        assertEquals(shadowOf(page).getLastLoadedUrl(), shadowOf((WebView) widget(turned).getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aTileWithoutAnInterfaceOrAMissingArchiveShowsTheError() throws Exception {
        server.put("/interfaces", JsonParser.parseString("{\"channels\":[{\"id\":\"c1\",\"content\":\"Lamp\"}]}"));
        InterfaceActivity tile = open(new Intent().putExtra(Constants.TILE_ID, "t1"));
        await(() -> tile.layoutError.getVisibility() == View.VISIBLE);
        // Parameter order is not fixed, so the pairs are sorted. Tile t1 must be sent as
        // filterType tile with filterValue t1.
        assertEquals("filterType=tile&filterValue=t1", sorted(server.lastRequest().query));

        server.put("/interfaces", JsonParser.parseString("{\"channels\":[{\"id\":\"c1\",\"interface\":{\"uuid\":\"gone\",\"etag\":\"e\"}}]}"));
        InterfaceActivity group = open(new Intent().putExtra(Constants.GROUP_ID, "g1"));
        await(() -> group.layoutError.getVisibility() == View.VISIBLE);
        // No archive is put for uuid gone, so that fetch is the last request and fails, which must
        // show the error and hide the stub.
        assertEquals("/site/widgets/gone/archive", server.lastRequest().path);
        assertEquals(View.GONE, group.stub.getVisibility());
    }

    /**
     * Opens the screen over the last one, which pauses as it would.
     */
    private InterfaceActivity open(Intent intent) {
        if (!opened.isEmpty()) {
            // Only the newest controller is removed, and that is the only one the list ever holds.
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
        opened.add(Robolectric.buildActivity(InterfaceActivity.class, intent.setClassName("com.renmevel", InterfaceActivity.class.getName())));
        return opened.get(opened.size() - 1).setup().get();
    }

    private static WebViewWidget widget(InterfaceActivity activity) {
        // Looked up by container id. The cast fails if a fragment of another type sits there.
        return (WebViewWidget) activity.getSupportFragmentManager().findFragmentById(R.id.layout_webview);
    }

    private static String sorted(String query) {
        // Sorting the pairs gives one order for comparison. An empty query splits into one empty
        // pair and comes back empty.
        String[] pairs = query.split("&");
        java.util.Arrays.sort(pairs);
        return String.join("&", pairs);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries 50 ms apart, about ten seconds, idling the main looper after each sleep
        // so posted callbacks run. The final assertTrue fails the test if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The next frame of the action that a client sent, passing the others.
     */
    static JsonObject next(RealtimeServer server, String action) throws InterruptedException {
        // Each wait is up to five seconds. A null from the server ends the loop and the test fails
        // with the missing action.
        for (JsonObject frame; (frame = server.next(5000)) != null; ) {
            // Frames without an a field, or with another action, are skipped and lost to later
            // calls.
            if (frame.has("a") && action.equals(frame.get("a").getAsString())) {
                return frame;
            }
        }
        throw new AssertionError("no " + action);
    }

    static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Arguments alternate entry name and text, so an odd count indexes past the end on the
            // last name.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
            }
        }
        // Leaving the try closes the zip and writes its central directory, so the bytes are read
        // only after that.
        return bytes.toByteArray();
    }

    /**
     * Adapts the app's callback to a CompletableFuture so tests can block with a timeout. An
     * onError surfaces from get as an ExecutionException.
     */
    static <T> Callback<T> future(CompletableFuture<T> future) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T value) {
                future.complete(value);
            }

            @Override
            public void onError(Exception e) {
                future.completeExceptionally(e);
            }
        };
    }
}
