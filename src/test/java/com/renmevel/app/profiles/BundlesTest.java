/*
 * Walks the flow of adding a bundle from ProfilesActivity, building each next screen by hand from
 * the intent the previous one started. The bundle list, each profile's channels and the saved
 * subscriptions live as documents on a RestServer from Loopback.restServer. Each test puts the
 * bundle and its channels there first, then reads back the subscriptions document the app wrote.
 * Requests answer asynchronously, so the tests wait with Loopback.await for lists, enabled buttons
 * and started activities. Every test calls pick, which builds the profiles screen that @After
 * pauses before the server stops.
 */
package com.renmevel.app.profiles;

import static com.renmevel.app.Loopback.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.Loopback;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.auth.AuthActivity;

import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * Adding a bundle of devices, from the list of services and bundles to the refreshed tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class BundlesTest {

    /**
     * The subscriptions document for owner-1, compared whole against the channels the flow chose.
     */
    private static final String SUBSCRIPTIONS = "/v3/legacy/users/owner-1/subscriptions";

    private RestServer server;
    private ActivityController<ProfilesActivity> controller;
    private ProfilesActivity profiles;

    @Before
    public void serve() throws Exception {
        server = Loopback.restServer();
    }

    @After
    public void stop() {
        controller.pause();
        server.stop();
    }

    private void put(String path, String json) {
        server.put(path, JsonParser.parseString(json));
    }

    /**
     * The list with this one bundle, picked: the screen that the bundle's first step starts.
     */
    private ShadowActivity.IntentForResult pick(String bundle) throws Exception {
        // Serves a list with a single bundle, so the await below knows the list is filled once it
        // has one child.
        put("/v3/services-and-bundles", "{\"bundles\":[" + bundle + "]}");
        controller = Robolectric.buildActivity(ProfilesActivity.class).setup();
        profiles = controller.get();
        ListView list = profiles.findViewById(R.id.list_profiles);
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // Clicking the row starts the bundle's first step for a result; the recorded starts are
        // then cleared so only this one is returned.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult next = shadowOf(profiles).getNextStartedActivityForResult();
        shadowOf(profiles).clearNextStartedActivities();
        return next;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected screen before building that screen with it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View card(RecyclerView cards, int position) {
        // A row has a holder only once the recycler has bound it, so this waits until it exists.
        await(() -> cards.findViewHolderForAdapterPosition(position) != null);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aBundleGoesThroughItsTutorialChannelsAndSummaryToTheRefreshedTiles() throws Exception {
        put("/v3/profiles/p1/channels", "[{\"id\":\"c1\",\"content\":\"Kitchen\",\"activity\":\"a1\"}]");
        // In this bundle p1 needs one channel, and its tutorial has two steps and a summary, so
        // the tutorial comes first, then the cards, then the summary.
        Intent tutorialIntent = pick("{\"id\":\"b1\",\"name\":\"Lights\",\"profiles\":[{\"id\":\"p1\",\"name\":\"Lamp\",\"occurrences\":1}],"
                + "\"tutorial\":{\"steps\":[{\"description\":\"Plug it in\"},{\"description\":\"Switch it on\"}]},"
                + "\"summary\":{\"title\":\"All done\",\"body\":\"Your lights are ready\"}}").intent;

        TutorialActivity tutorial = start(TutorialActivity.class, tutorialIntent);
        TextView stepLabel = tutorial.findViewById(R.id.stepLabel);
        // 1/2 marks the first of the two steps; one submit shows the second step's description,
        // and the next submit moves on to the cards.
        assertEquals("1/2", stepLabel.getText().toString());
        tutorial.findViewById(R.id.button_submit).performClick();
        assertEquals("Switch it on", ((TextView) tutorial.findViewById(R.id.textView)).getText().toString());
        tutorial.findViewById(R.id.button_submit).performClick();

        BundleCardsActivity cards = start(BundleCardsActivity.class, shadowOf(tutorial).getNextStartedActivity());
        View submit = cards.findViewById(R.id.button_submit);
        // Submit turns enabled only after the channels have arrived, so the test waits for it.
        await(submit::isEnabled);
        submit.performClick();
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        // The saved subscription is the channel as served, with profileId p1 added.
        assertEquals(JsonParser.parseString("[{\"id\":\"c1\",\"content\":\"Kitchen\",\"activity\":\"a1\",\"profileId\":\"p1\"}]"),
                server.document(SUBSCRIPTIONS));

        SummaryActivity summary = start(SummaryActivity.class, shadowOf(cards).getNextStartedActivity());
        assertEquals("All done", ((TextView) summary.findViewById(R.id.title)).getText().toString());
        summary.findViewById(R.id.button_submit).performClick();
        Intent home = shadowOf(summary).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with extra-update-channels set to true.
        assertTrue(home.getBooleanExtra("extra-update-channels", false));
    }

    @Test
    public void tooFewChannelsAreAnErrorToTryAgainAndOfTooManyTheUserPicks() throws Exception {
        // p1 is served one channel where the bundle needs two (occurrences 2), and p2 two channels
        // where it needs one: the too-few and too-many cases.
        put("/v3/profiles/p1/channels", "[{\"id\":\"c1\",\"content\":\"Kitchen\"}]");
        put("/v3/profiles/p2/channels", "[{\"id\":\"c2\",\"content\":\"Hall\"},{\"id\":\"c3\",\"content\":\"Porch\"}]");
        BundleCardsActivity cards = start(BundleCardsActivity.class, pick("{\"id\":\"b1\",\"name\":\"Lights\",\"profiles\":["
                + "{\"id\":\"p1\",\"name\":\"Lamp\",\"occurrences\":2},{\"id\":\"p2\",\"name\":\"Sensor\",\"occurrences\":1}]}").intent);
        RecyclerView list = cards.findViewById(R.id.devices);
        View submit = cards.findViewById(R.id.button_submit);

        // p1's card has too few channels, so it offers tryAgain, lists two rows, and marks the
        // second, unfilled row with an error.
        View tooFew = card(list, 0);
        await(() -> tooFew.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        RecyclerView lamps = tooFew.findViewById(R.id.recyclerView);
        assertEquals(2, lamps.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, card(lamps, 1).findViewById(R.id.error).getVisibility());
        View tooMany = card(list, 1);
        // The header asks for the number of devices to pick, which is 1 for p2.
        assertEquals(cards.getString(R.string.mobile_service_device_selection_number_devices, "1"),
                ((TextView) tooMany.findViewById(R.id.header)).getText().toString());
        // Checking p2's second channel, Porch, still leaves submit off while p1 is short.
        card(tooMany.findViewById(R.id.recyclerView), 1).findViewById(R.id.checkbox).performClick();
        assertFalse(submit.isEnabled());

        // With a second channel served for p1, tryAgain fills that card; submit then saves p1's
        // two channels and p2's picked Porch, each with its profileId.
        put("/v3/profiles/p1/channels", "[{\"id\":\"c1\",\"content\":\"Kitchen\"},{\"id\":\"c4\",\"content\":\"Attic\"}]");
        tooFew.findViewById(R.id.tryAgain).performClick();
        await(submit::isEnabled);
        submit.performClick();
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals(JsonParser.parseString("[{\"id\":\"c1\",\"content\":\"Kitchen\",\"profileId\":\"p1\"},{\"id\":\"c4\",\"content\":\"Attic\",\"profileId\":\"p1\"},"
                + "{\"id\":\"c3\",\"content\":\"Porch\",\"profileId\":\"p2\"}]"), server.document(SUBSCRIPTIONS));
    }

    @Test
    public void aRefusedAuthorizationIsToldOnTheList() throws Exception {
        // A bundle that requires the discovery-webview capability starts AuthActivity with
        // REQUEST_AUTH instead of a tutorial or the cards.
        ShadowActivity.IntentForResult auth = pick("{\"id\":\"b2\",\"name\":\"Camera\",\"requiredCapability\":\"discovery-webview\"}");
        assertEquals(AuthActivity.REQUEST_AUTH, auth.requestCode);
        AuthActivity activity = start(AuthActivity.class, auth.intent);
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview));
        // The web view loads the bundle's authorize page on the server and sends the stored access
        // token, prefixed with OAuth2.0, in an Authorization header.
        assertEquals(server.url() + "v3/bundles/b2/authorize", webView.getLastLoadedUrl());
        assertEquals("OAuth2.0 " + ((App) profiles.getApplication()).getComponent().preferencesRepository().getAuthorization().getAccessToken(), webView.getLastAdditionalHttpHeaders().get("Authorization"));

        // A redirect carrying a reason ends the screen with RESULT_CANCELED; handing that result
        // to the list shows the reason, decoded from Access+denied to Access denied, in a
        // snackbar.
        webView.getWebViewClient().shouldOverrideUrlLoading(null, "http://127.0.0.1/site/users/owner-1?reason=Access+denied");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        shadowOf(profiles).receiveResult(auth.intent, Activity.RESULT_CANCELED, shadowOf(activity).getResultIntent());
        await(() -> "Access denied".equals(Loopback.snackbar(profiles)));
    }
}
