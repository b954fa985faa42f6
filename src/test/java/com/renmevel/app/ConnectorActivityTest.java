/*
 * Covers how a route reaches a realtime screen. The navigation broadcast starts the connector as a
 * new task. The connector then either forwards to the interface screen, cancels a tile when no
 * session is open, or joins an activity and hands off to the postman screen. Before each test a
 * user is stored and a fresh loopback realtime server is started; it is stopped afterwards. The
 * test that needs an open session connects it itself and waits before building the connector.
 * Waiting uses the shared polling helper, which idles the main looper between checks.
 */
package com.renmevel.app;

import static com.renmevel.app.InterfaceActivityTest.await;
import static com.renmevel.app.InterfaceActivityTest.future;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.Bread;
import com.renmevel.Constants;
import com.renmevel.R;
import com.renmevel.app.receivers.BreadReceiver;
import com.renmevel.common.UnsupportedWidget;
import com.renmevel.common.webview.WebViewWidget;
import com.renmevel.model.User;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import loopback.RealtimeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Deep links and realtime activities: the GoTo broadcast, the connector, and the activity session
 * with the widgets the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RealtimeServer realtimeServer;

    @Before
    public void signIn() {
        // Gives the connector and the realtime code a signed-in user with id owner-1.
        app.getComponent().preferencesRepository().setUser(new Gson().fromJson("{\"id\":\"owner-1\",\"authToken\":\"token-1\"}", User.class));
        // A new realtime server for every test, stopped in stop, so no session or port carries
        // over.
        realtimeServer = RealtimeServer.start(8078);
    }

    @After
    public void stop() {
        realtimeServer.stop();
    }

    @Test
    public void aGoToBroadcastOpensTheConnectorThatOpensTheInterface() throws Exception {
        // The query value is percent-encoded, and the forwarded interface URL carries it decoded
        // as filterType=channel.
        new BreadReceiver().onReceive(app, new Intent(Bread.ACTION_NAVIGATE, Uri.parse("muzcommand://navigate/interfaces/u1?query=filterType%3Dchannel")));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectorActivity.class.getName(), link.getComponent().getClassName());
        // The flag is needed because the receiver starts the activity from the application
        // context, which has no task of its own.
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CompletableFuture<String> connected = new CompletableFuture<>();
        // Blocks up to ten seconds until the component's realtime session reports connected, so
        // the connector finds it open during setup.
        app.getComponent().realtime().connectUser(app, null, "owner-1", "token-1", "1.0", future(connected));
        connected.get(10, TimeUnit.SECONDS);
        ConnectorActivity connector = Robolectric.buildActivity(ConnectorActivity.class, link).setup().get();
        Intent opened = shadowOf(connector).getNextStartedActivity();
        assertEquals(InterfaceActivity.class.getName(), opened.getComponent().getClassName());
        // Compared as an exact string, double slash included, so any change in how the base URL
        // and the route path are joined fails here.
        assertEquals("http://127.0.0.1:8077//interfaces/u1?filterType=channel", opened.getStringExtra(InterfaceActivity.EXTRA_INTERFACE));
        assertEquals(Activity.RESULT_OK, shadowOf(connector).getResultCode());
    }

    @Test
    public void withoutTheRealtimeSessionATileIsNotOpened() {
        ConnectorActivity connector = Robolectric.buildActivity(ConnectorActivity.class,
                new Intent(app, ConnectorActivity.class).putExtra(Constants.TILE_ID, "t1")).setup().get();
        // Without a connected session the connector starts nothing and returns cancelled with the
        // connection error text.
        assertNull(shadowOf(connector).getNextStartedActivity());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(connector).getResultCode());
        assertEquals(app.getString(R.string.error_connecting_renmevel), shadowOf(connector).getResultIntent().getStringExtra(ConnectorActivity.EXTRA_MESSAGE));
    }

    @Test
    public void anActivityIsJoinedShowsTheWidgetsTheServerSendsAndEndsWhenTerminated() throws Exception {
        ConnectorActivity connector = Robolectric.buildActivity(ConnectorActivity.class,
                new Intent(app, ConnectorActivity.class).putExtra(ConnectorActivity.EXTRA_ACTIVITY_ID, "activity-1")).setup().get();
        // The postman screen is started asynchronously. peek leaves the intent queued, so the next
        // line can still take it.
        await(() -> shadowOf(connector).peekNextStartedActivity() != null);
        Intent postman = shadowOf(connector).getNextStartedActivity();
        assertEquals("activity-1", postman.getStringExtra(PostmanActivity.EXTRA_ACTIVITY_ID));

        ActivityController<PostmanActivity> controller = Robolectric.buildActivity(PostmanActivity.class, postman).setup();
        PostmanActivity activity = controller.get();
        // The join is done once the server has seen a channel. That channel id is then used to
        // push widgets to this activity.
        await(() -> realtimeServer.lastChannelId() != null);
        assertEquals("activity-1", realtimeServer.lastActivityId());
        String channel = realtimeServer.lastChannelId();

        realtimeServer.pushChangeWidget(channel, "thermostat", JsonParser.parseString("{}"), null);
        // An unknown widget kind is shown as the unsupported placeholder, and the waiting layout
        // is hidden once it appears.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof UnsupportedWidget);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_waiting).getVisibility());

        realtimeServer.pushChangeWidget(channel, "webview-widget", JsonParser.parseString("{\"url\":\"http://127.0.0.1:8077/webview/a\"}"), null);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof WebViewWidget);
        WebView page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:8077/webview/a", shadowOf(page).getLastLoadedUrl());

        realtimeServer.pushActivityTerminated(channel);
        // Server-side termination finishes the screen with a cancelled result and the disconnect
        // message. The controller is then driven to destroy so nothing outlives the test.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Renmevel is disconnected", shadowOf(activity).getResultIntent().getStringExtra(PostmanActivity.EXTRA_RESULT_MESSAGE));
        controller.pause().stop().destroy();
    }
}
