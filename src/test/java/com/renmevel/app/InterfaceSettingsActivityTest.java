/*
 * Exercises a tile's interface settings and the web page screen against the loopback REST server.
 * Before each test an account is authorized and its tile list is seeded with t1 Lamp and t2 Door;
 * the server is stopped afterwards. A rename must be written to the server, finish the screen and
 * start one flagged to update channels. Removing a tile the list does not hold must leave the
 * screen open once loading ends.
 */
package com.renmevel.app;

import static com.renmevel.app.InterfaceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.Constants;
import com.renmevel.R;

import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tile's interface settings against the loopback server, and the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfaceSettingsActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RestServer server;

    @Before
    public void signIn() throws Exception {
        server = new RestServer().start(8077);
        server.addAccount("owner-1", "ann@example.com", "secret", "Ann", null);
        app.getComponent().preferencesRepository().setAuthorization(app.getComponent().authService().authorize("app", "ann@example.com", "secret").blockingFirst());
        // t2 is the second seeded tile, so its label sits at index 1 when read back later.
        server.put("/v3/legacy/users/owner-1/tiles", JsonParser.parseString("{\"tiles\":[{\"id\":\"t1\",\"label\":\"Lamp\"},{\"id\":\"t2\",\"label\":\"Door\"}]}"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTileIsRenamedAndTheTilesShownAnew() throws Exception {
        InterfaceSettingsActivity activity = Robolectric.buildActivity(InterfaceSettingsActivity.class,
                new Intent(app, InterfaceSettingsActivity.class).putExtra(Constants.TILE_ID, "t2")).setup().get();
        EditText label = activity.findViewById(R.id.edit_name);
        // The label fills in after an asynchronous load, so the test waits until it is not empty.
        await(() -> label.getText().length() > 0);
        assertEquals("Door", label.getText().toString());

        label.setText("Front door");
        activity.findViewById(R.id.button_submit).performClick();
        await(activity::isFinishing);
        // Reads the stored document back from the server, so the rename must have been sent, not
        // just shown.
        assertEquals("Front door", server.document("/v3/legacy/users/owner-1/tiles").getAsJsonObject().getAsJsonArray("tiles").get(1).getAsJsonObject().get("label").getAsString());
        // The screen started after saving must carry the update-channels flag; its default of
        // false proves it was set.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("extra-update-channels", false));
    }

    @Test
    public void aFailedRemovalKeepsTheSettingsOpen() throws Exception {
        InterfaceSettingsActivity activity = Robolectric.buildActivity(InterfaceSettingsActivity.class,
                new Intent(app, InterfaceSettingsActivity.class).putExtra(Constants.TILE_ID, "t9")).setup().get();
        // t9 is not among the seeded tiles, so the delete does not succeed. The test waits for the
        // loader to hide before checking.
        activity.findViewById(R.id.button_remove).performClick();
        await(() -> activity.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals("DELETE", server.lastRequest().method);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWebPageLoadsWithTheLoaderUntilItIsShown() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, "http://127.0.0.1:8077/site/about")).setup().get();
        assertEquals("http://127.0.0.1:8077/site/about", shadowOf(activity.mWebView).getLastLoadedUrl());
        // No page actually loads here, so the finish callback is called by hand, and that alone
        // must hide the loader.
        shadowOf(activity.mWebView).getWebViewClient().onPageFinished(activity.mWebView, "http://127.0.0.1:8077/site/about");
        assertEquals(View.GONE, activity.mLoader.getVisibility());
    }
}
