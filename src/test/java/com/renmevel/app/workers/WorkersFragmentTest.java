/*
 * Robolectric tests of the workers list fragment and a worker's web page, with a LoopbackUser rule
 * serving the workers document and recording requests, plus a realtime server in one test. start
 * hosts the fragment in a bare activity and lays it out so its rows exist, and row reads a
 * laid-out child of the list. Enabling, deleting and running a worker go over HTTP, unless the
 * worker has execute writes and a realtime session is connected; in that case running it publishes
 * a frame and makes no HTTP call.
 */
package com.renmevel.app.workers;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevel.R;
import com.renmevel.app.cards.LoopbackUser;
import com.renmevel.lib.Callback;
import com.renmevel.services.Realtime;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import loopback.RealtimeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The workers tab and a worker's page, against the loopback servers.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersFragmentTest {

    @Rule
    public final LoopbackUser user = new LoopbackUser();

    /**
     * commitNow attaches the fragment synchronously so getView is non-null here; layout then binds
     * the list rows that row reads.
     */
    private View start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkersFragment fragment = new WorkersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return layout(fragment.getView());
    }

    /**
     * Returns the attached child at that position, which is null if layout has not bound it.
     */
    private static View row(View tab, int position) {
        return ((RecyclerView) tab.findViewById(R.id.workers_list)).getChildAt(position);
    }

    @Test
    public void workersAreDisabledRunByTheServerDeletedAndOpened() {
        // w1 is enabled, and w2 has no enabled field and no execute list.
        user.put("workers", "{\"workers\":[{\"id\":\"w1\",\"label\":\"Morning\",\"enabled\":true},{\"id\":\"w2\",\"label\":\"Night\"}]}");
        View tab = start();

        // Switching the enabled w1 sends PUT to workers/w1/enabled with body {"enabled":false}.
        row(tab, 0).findViewById(R.id.worker_enabled).performClick();
        assertEquals("PUT", user.last().method);
        assertEquals(LoopbackUser.USER + "workers/w1/enabled", user.last().path);
        assertEquals("{\"enabled\":false}", user.last().body);

        // w2 has no execute writes, so running it calls workers/w2/execute on the server and
        // toasts worker_executed.
        row(tab, 1).findViewById(R.id.worker_execute).performClick();
        assertEquals(LoopbackUser.USER + "workers/w2/execute", user.last().path);
        assertEquals(tab.getContext().getString(R.string.worker_executed), ShadowToast.getTextOfLatestToast());

        tap(tab, "Night");
        Intent page = shadowOf((FragmentActivity) tab.getContext()).getNextStartedActivity();
        WorkerWebviewActivity activity = Robolectric.buildActivity(WorkerWebviewActivity.class, page).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:8077/webview/workers/w2", shadowOf(webView).getLastLoadedUrl());
        assertEquals("OAuth2.0 " + user.authorization.getAccessToken(), shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization"));

        // Deleting w1 sends DELETE, and the adapter drops to one item.
        row(tab, 0).findViewById(R.id.worker_delete).performClick();
        assertEquals("DELETE", user.last().method);
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.workers_list)).getAdapter().getItemCount());
    }

    @Test
    public void aSwitchedWorkerShowsItsNewStateWhenItsRowIsBoundAgain() {
        user.put("workers", "{\"workers\":[{\"id\":\"w1\",\"label\":\"Morning\",\"enabled\":true}]}");
        View tab = start();
        // notifyItemChanged forces a rebind of row 0; an unchecked switch afterwards shows that
        // the rebind reads the new state from the list's data and not only from the switch view.
        row(tab, 0).findViewById(R.id.worker_enabled).performClick();
        ((RecyclerView) tab.findViewById(R.id.workers_list)).getAdapter().notifyItemChanged(0);
        layout(tab);
        assertFalse(((CompoundButton) row(tab, 0).findViewById(R.id.worker_enabled)).isChecked());
    }

    @Test
    public void aRefusedChangeIsUndoneByShowingTheWorkersAgain() {
        // An empty list shows the workers_empty text.
        user.put("workers", "{\"workers\":[]}");
        View tab = start();
        TextView empty = tab.findViewById(R.id.workers_empty);
        assertEquals(tab.getContext().getString(R.string.workers_empty), empty.getText().toString());

        // The workers document now has an entry, but every request is refused, including the
        // reload that follows the failed change.
        user.put("workers", "{\"workers\":[{\"id\":\"w1\",\"label\":\"Morning\",\"enabled\":true}]}");
        user.refuse();
        WorkersFragment fragment = (WorkersFragment) ((FragmentActivity) tab.getContext()).getSupportFragmentManager().getFragments().get(0);
        // Calls enable directly on the hosted fragment. The refused PUT toasts error_generic, and
        // the refused reload turns the empty text into error_connecting_renmevel.
        fragment.enable(new com.renmevel.model.workers.Worker("w1", "Morning", true, null, null, null, null), false);
        assertEquals(tab.getContext().getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
        assertEquals(tab.getContext().getString(R.string.error_connecting_renmevel), empty.getText().toString());
    }

    @Test
    public void aWorkerWithItsWritesIsPublishedOverTheRealtimeSession() throws Exception {
        // Port 0 lets the system choose a free port, read back through url.
        RealtimeServer realtimeServer = RealtimeServer.start(0);
        try {
            Realtime realtime = user.app.getComponent().realtime();
            CompletableFuture<String> connected = new CompletableFuture<>();
            // The callback completes the future with the device id or fails it with the error,
            // which get below rethrows.
            realtime.connectUser(realtimeServer.url(), null, "owner-1", user.authorization.getAccessToken(), "1.0", new Callback<String>() {
                @Override
                public void onSuccess(String deviceId) {
                    connected.complete(deviceId);
                }

                @Override
                public void onError(Exception e) {
                    connected.completeExceptionally(e);
                }
            });
            connected.get(10, TimeUnit.SECONDS);
            // Drains the frames the session sent while connecting, until next returns null, so the
            // next frame read is the publish.
            while (realtimeServer.next(100) != null) {
                // the session's own frames
            }
            // This worker carries one write to channel ch1, so running it goes over the realtime
            // session.
            user.put("workers", "{\"workers\":[{\"id\":\"w1\",\"label\":\"Lights on\",\"execute\":"
                    + "[{\"io\":\"w\",\"property\":\"status\",\"component\":\"bulb\",\"channel\":\"ch1\",\"data\":{\"value\":true}}]}]}");
            View tab = start();

            // Running the worker publishes a frame with action "publish", namespace "iot" and
            // channel ch1, toasts worker_executed, and makes no request to any /execute path.
            row(tab, 0).findViewById(R.id.worker_execute).performClick();
            JsonObject frame = realtimeServer.next(5000);
            assertEquals("publish", frame.get("a").getAsString());
            assertEquals("iot", frame.getAsJsonObject("d").get("ns").getAsString());
            assertEquals("ch1", frame.getAsJsonObject("d").getAsJsonObject("p").get("channel").getAsString());
            assertEquals(tab.getContext().getString(R.string.worker_executed), ShadowToast.getTextOfLatestToast());
            assertTrue(user.server.requests().stream().noneMatch(r -> r.path.endsWith("/execute")));

            // Polls isConnected every 50 ms for up to 100 rounds, about 5 seconds, so the session
            // has seen the close before the next run; that run then toasts
            // error_connecting_renmevel.
            realtimeServer.stop();
            for (int i = 0; i < 100 && realtime.isConnected(); i++) {
                Thread.sleep(50);
            }
            row(tab, 0).findViewById(R.id.worker_execute).performClick();
            assertEquals(tab.getContext().getString(R.string.error_connecting_renmevel), ShadowToast.getTextOfLatestToast());
        } finally {
            // Also reached after the stop above; here it frees the port when an assert fails
            // first.
            realtimeServer.stop();
        }
    }
}
