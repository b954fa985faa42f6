/*
 * Feeds hand-built MessageEvents to the phone's WearableDataLayerServiceListener and observes the
 * effects: the activities it starts, the requests it sends to a RestServer and the analytics
 * events it records. listener() swaps the app tracker's analytics service for a recorder that
 * appends to tracked, then creates the service through Robolectric. Events from every listener
 * created in a test therefore land in the same list. Only the sync test sets server, so stop
 * checks it for null.
 */
package com.renmevel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.renmevel.App;
import com.renmevel.SignedIn;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.analytics.AnalyticsTracker_MembersInjector;
import com.renmevel.app.workers.DevicePickerActivity;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import loopback.RestServer;

/**
 * The phone's side of the watch: each message path as the data layer hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class WearableListenerTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<String> tracked = new ArrayList<>();
    private RestServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Only the path and the data vary; the request id is always 1 and the source node is always
     * "watch".
     */
    public static MessageEvent message(final String path, final byte[] data) {
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return data; }
            public String getSourceNodeId() { return "watch"; }
        };
    }

    private WearableDataLayerServiceListener listener() {
        // The TreeMap sorts the event keys, so the recorded string always lists Mode, Origin and
        // Shortcut ID in that order, as the check at the end of the sync test expects.
        AnalyticsTracker_MembersInjector.injectAnalyticsService(app.getComponent().analyticsTracker(), (tag, event) -> tracked.add(tag + " " + new TreeMap<>(event)));
        return Robolectric.setupService(WearableDataLayerServiceListener.class);
    }

    @Test
    public void createOpensTheDevicePickerAndLoginTheHomeScreen() {
        WearableDataLayerServiceListener listener = listener();
        listener.onMessageReceived(message("/shortcut-create", new byte[0]));
        // getNextStartedActivity removes started intents one at a time, so the later call for
        // /login sees only the activity that message started.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(DevicePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("action.SHORTCUT_CREATE", picker.getAction());
        assertEquals("actionable", picker.getStringExtra("extra-agents-device-type"));
        assertTrue(picker.getBooleanExtra("extra-agents-multiple-selection", false));

        listener.onMessageReceived(message("/login", new byte[0]));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void syncFetchesTheShortcutsAndAnExecutedOneIsTrackedButAFailedOneNot() throws Exception {
        server = SignedIn.ann(app);
        listener().onMessageReceived(message("/shortcuts-sync", new byte[0]));
        // await returns only once the server has seen this path, which shows that the sync message
        // made the listener fetch the user's shortcuts.
        assertNotNull(SignedIn.await(server, "/v3/legacy/users/user-1/shortcuts"));

        // The execute list is empty, so the request depends only on the shortcut's id, s1, which
        // forms the execute path.
        Shortcut shortcut = new Gson().fromJson("{\"id\":\"s1\",\"label\":\"Lights\",\"color\":\"#ff0000\",\"execute\":[]}", Shortcut.class);
        WearableDataLayerServiceListener listener = listener();
        listener.onMessageReceived(message("/shortcut-execute", Utils.pack(shortcut)));
        assertNotNull(SignedIn.await(server, "/v3/legacy/users/user-1/shortcuts/s1/execute"));
        Thread.sleep(200);
        // The sleep gives the execute response time to arrive; idling the main looper then runs
        // the work queued there before tracked is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Shortcut Execute {Mode=Manual, Origin=Android Wear, Shortcut ID=s1}"), tracked);

        server.expireTokens();
        // With the token expired and no refresh token, the second execute gets a 401 that is not
        // refreshed, and tracked staying at one entry shows a failed execute is not tracked.
        app.getComponent().preferencesRepository().getAuthorization().setRefreshToken(null);
        listener.onMessageReceived(message("/shortcut-execute", Utils.pack(shortcut)));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tracked.size());
    }
}
