/*
 * Tests the home screen with a signed-in fixture that is created before and stopped after each
 * test. A user route must open the user tab among six tabs, with the selected tab fully opaque and
 * the others at the unselected alpha. Switching to the notifications tab must show its empty
 * state. A version response marked unsupported must raise a dialog that carries the server's
 * message.
 */
package com.renmevel.app;

import static com.renmevel.SignedIn.USER;
import static com.renmevel.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renmevel.Bread;
import com.renmevel.R;
import com.renmevel.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen: its tabs, the extras that open one, the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private SignedIn signedIn;

    @Before
    public void signIn() throws Exception {
        signedIn = new SignedIn();
    }

    @After
    public void stop() {
        signedIn.stop();
    }

    @Test
    public void aRouteOpensItsTabAmongTheTabsOfTheMenu() {
        Bread bread = new Bread();
        signedIn.app.inject(bread);
        // The helper turns the route into an intent, and that same intent launches the screen, so
        // the chosen tab travels in its extras.
        bread.navigateTo(Uri.parse("muzcommand://navigate/user"), signedIn.app, null, false);
        Intent route = shadowOf(signedIn.app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, route).setup().get();

        assertEquals(6, home.pagerAdapter.getCount());
        assertEquals("Notifications", home.pagerAdapter.getPageTitle(4));
        assertEquals(HomeActivity.TAB_USER, home.viewPager.getCurrentItem());
        // The name arrives asynchronously from the fixture, so the test polls until it is shown.
        await(() -> "Ana".contentEquals(((TextView) home.findViewById(R.id.text_name)).getText()));
        // Delta zero: the selected tab must be exactly 1 and an unselected one exactly the
        // constant.
        assertEquals(1f, home.pagerAdapter.getTabView(HomeActivity.TAB_USER).getAlpha(), 0);
        assertEquals(HomeActivity.TABS_ALPHA_UNSELECTED, home.pagerAdapter.getTabView(HomeActivity.TAB_TIMELINE).getAlpha(), 0);

        home.viewPager.setCurrentItem(4);
        await(() -> home.findViewById(R.id.text_subtitle_blank_state) != null);
        assertEquals("You have no notifications at the moment.", ((TextView) home.findViewById(R.id.text_subtitle_blank_state)).getText().toString());
    }

    @Test
    public void anUnsupportedVersionAsksForAnUpdate() {
        // Registered before the screen is built, so the check triggered by setup reads this
        // response for version 1.0.
        signedIn.put("/v3/versions/android/1.0", "{\"supported\":false,\"message\":\"Please update\"}");
        Robolectric.buildActivity(HomeActivity.class).setup();

        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
