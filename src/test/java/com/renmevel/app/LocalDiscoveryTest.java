/*
 * Drives a local discovery from start to end in Robolectric. serve() signs the user in to a
 * loopback REST server and serves the discovery's init document, whose nextStepUrl points at
 * ld/step1. Each test serves its steps with step(), then search() walks from the profiles screen
 * (pickProfile) to the discovery screen, clicks search and returns the intent that starts the
 * steps screen, which the test then builds. Controllers kept in the fields are torn down in
 * stop(), steps screen first, and only then is the server stopped.
 */
package com.renmevel.app;

import static com.renmevel.app.Loopback.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renmevel.R;
import com.renmevel.SignedIn;
import com.renmevel.util.discovery.StepHandler;

import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A local discovery, from a device profile picked on the profiles screen: its steps run against
 * the loopback servers; devices found open the profile's subscriptions, devices not found are told
 * on the discovery screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDiscoveryTest {

    /**
     * Opened in serve() for every test and stopped at the end of stop().
     */
    private RestServer server;
    /**
     * Set by search(); stays null in a test that never builds a discovery screen, which stop()
     * skips.
     */
    private ActivityController<LocalDiscoveryActivity> discovery;
    /**
     * Set only once a test builds the steps screen.
     */
    private ActivityController<LocalDiscoveryStepsActivity> steps;

    @Before
    public void serve() throws Exception {
        SignedIn.enableClicks();
        // restServer() starts the server and also stores the user's authorization in the app's
        // preferences, so every screen built later calls it signed in.
        server = Loopback.restServer().open("/devices");
        // The document the step action's GET reads; its JSON text comes back as the action's
        // result, which the first test matches in the posted results.
        server.put("/devices/bridge", JsonParser.parseString("{\"name\":\"bridge\"}"));
        // steps 2 makes the steps screen's counter read "1/2", and the title is what search()
        // checks. nextStepUrl is server.url() + "ld/step1", so a test must serve that path with
        // step() before the steps screen starts.
        server.put("/ld/init", JsonParser.parseString("{\"context\":\"c\",\"userId\":\"owner-1\",\"title\":\"Find your bridge\",\"description\":\"On your Wi-Fi\","
                + "\"image\":\"" + server.url() + "devices/bridge.png\",\"steps\":2,\"connectionType\":\"wifi\",\"nextStepUrl\":\"" + server.url() + "ld/step1\"}"));
    }

    @After
    public void stop() {
        // Torn down in the reverse order of creation, steps screen before the discovery screen
        // that started it.
        for (ActivityController<?> controller : new ActivityController<?>[]{steps, discovery}) {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        }
        // Stopped last, after every activity that calls it has been destroyed.
        server.stop();
    }

    /**
     * The step at the path, whose results go to the path + "/results".
     */
    private void step(String path, int number) {
        // Each step has one http action, a1, that GETs devices/bridge, and its resultUrl is path +
        // "/results". Chaining works through that suffix: step("ld/step1", 1) posts its results to
        // ld/step1/results, which step("ld/step1/results", 2) serves as the second step, whose own
        // results go to ld/step1/results/results.
        server.put(path, JsonParser.parseString("{\"context\":\"c\",\"step\":" + number + ",\"title\":\"Looking for the bridge\",\"resultUrl\":\"" + server.url() + path + "/results\","
                + "\"actions\":[{\"id\":\"a1\",\"type\":\"http\",\"params\":{\"method\":\"GET\",\"url\":\"" + server.url() + "devices/bridge\"}}]}"));
    }

    /**
     * The device profiles screen, its profile picked: the profile's authorization redirects to its
     * discovery.
     */
    private Intent pickProfile() {
        // A single profile, p1, so the list below holds exactly one row.
        server.put("/v3/profiles", JsonParser.parseString("{\"profiles\":[{\"id\":\"p1\",\"name\":\"Lights\"}]}"));
        // The authorization answers 303 with the init document as its location, so picking the
        // profile leads to the discovery screen built from that document.
        server.put("/v3/profiles/p1/authorize", JsonParser.parseString("{\"status\":303,\"location\":\"" + server.url() + "ld/init\"}"));
        ActivityController<ProfilesActivity> profiles = Robolectric.buildActivity(ProfilesActivity.class).setup();
        ListView list = profiles.get().findViewById(R.id.list_device_profiles);
        // The list fills from the server in the background; await drives the main looper until the
        // one row is there.
        await(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // peek only looks at the queue, so the intent is still there for
        // getNextStartedActivityForResult below.
        await(() -> shadowOf(profiles.get()).peekNextStartedActivity() != null);
        // The shadow keeps its queue of started intents after destroy, so the intent can still be
        // read.
        profiles.pause().stop().destroy();
        Intent next = shadowOf(profiles.get()).getNextStartedActivityForResult().intent;
        shadowOf(profiles.get()).clearNextStartedActivities();
        return next;
    }

    /**
     * The discovery screen, on Wi-Fi or not, after a click on search; the steps screen it starts.
     */
    private Intent search(boolean wifi) {
        // The discovery screen is built from the intent the profile pick started.
        discovery = Robolectric.buildActivity(LocalDiscoveryActivity.class, pickProfile()).setup();
        LocalDiscoveryActivity activity = discovery.get();
        // The search button is enabled only once the init document has loaded, so the title can be
        // checked right after.
        await(() -> activity.buttonLD.isEnabled());
        assertEquals("Find your bridge", activity.textTitle.getText().toString());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are detailed state, type, subtype, available, state; only the last one follows
        // the wifi flag, CONNECTED or DISCONNECTED.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        activity.buttonLD.performClick();
        // Off Wi-Fi the screen shows the wifi_not_connected snackbar and starts no steps screen,
        // so null is returned.
        if (!wifi) {
            await(() -> activity.getString(R.string.wifi_not_connected).equals(Loopback.snackbar(activity)));
            return null;
        }
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The steps screen is started for a result, which the discovery screen later receives.
        assertEquals(LocalDiscoveryStepsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void devicesFoundAfterTwoStepsOpenTheProfilesSubscriptions() {
        // Two chained steps: the first's results are answered by the second step.
        step("ld/step1", 1);
        step("ld/step1/results", 2);
        // Checks the off-Wi-Fi path first; the search(true) call below builds a new discovery
        // screen into the same field.
        assertNull(search(false));

        // The first step is read before the screen resumes: once resumed, it shows the next steps
        // as they arrive.
        steps = Robolectric.buildActivity(LocalDiscoveryStepsActivity.class, search(true)).create().start();
        Activity activity = steps.get();
        // Step 1 of the init document's 2 steps.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.text_ld_steps)).getText().toString());
        steps.postCreate(null).resume().visible();
        // The screen finishes once the second step's results are posted.
        await(activity::isFinishing);

        Intent subscriptions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionsActivity.class.getName(), subscriptions.getComponent().getClassName());
        // The profile picked in pickProfile, p1.
        assertEquals("p1", subscriptions.getStringExtra("profile_id"));
        // a1's result is the devices/bridge document as an escaped JSON string inside the results
        // object.
        JsonElement results = JsonParser.parseString("{\"actionsResults\":[{\"id\":\"a1\",\"result\":\"{\\\"name\\\":\\\"bridge\\\"}\"}]}");
        // Two matching posts, one for each step, both carrying a1's result.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/results") && results.equals(JsonParser.parseString(r.body))).count());
    }

    @Test
    public void aStepThatFindsNothingEndsOnTheDiscoveryScreenWithItsMessage() throws InterruptedException {
        // The server answers the results with no step that can be run.
        step("ld/step1", 1);
        // A results answer with only a message and no step.
        server.put("/ld/step1/results", JsonParser.parseString("{\"message\":\"No bridge here\"}"));
        Intent next = search(true);
        // Paused and stopped the way the screen is while the steps screen covers it.
        discovery.pause().stop();
        steps = Robolectric.buildActivity(LocalDiscoveryStepsActivity.class, next).setup();
        LocalDiscoveryStepsActivity activity = steps.get();
        await(activity::isFinishing);
        // The failure still comes back as RESULT_OK; what happened is told by EXTRA_RESULT.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(StepHandler.ERROR, result.getStringExtra(LocalDiscoveryActivity.EXTRA_RESULT));

        LocalDiscoveryActivity screen = discovery.get();
        // restart, then the result, then resume: the order a covered screen goes through when the
        // steps screen returns to it.
        discovery.restart();
        shadowOf(screen).receiveResult(steps.getIntent(), Activity.RESULT_OK, result);
        discovery.resume();
        // No view state to wait on here, so a fixed sleep lets background work post to the main
        // looper before it is idled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows TITLE_ERROR as its title, the step's error as its description and
        // try_again on its search button.
        assertEquals(LocalDiscoveryActivity.TITLE_ERROR, screen.textTitle.getText().toString());
        assertEquals(StepHandler.ERROR, screen.textDescription.getText().toString());
        assertEquals(screen.getString(R.string.try_again), screen.textSearch.getText().toString());
    }
}
