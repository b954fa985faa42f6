/*
 * Opens the subscriptions screen the way a deep link does: open() injects a Bread navigator,
 * navigates to the profile's route and builds the activity from the intent that navigation
 * started. One test serves two channels, picks the unsubscribed one and checks it alone is written
 * to the user's legacy subscriptions before Home is started with a channel refresh flag. The other
 * expires the server's tokens and drops the stored refresh token, and expects a not-logged-in
 * snackbar followed by the sign-in screen. Each test starts and stops its own server.
 */
package com.renmevel.app;

import static com.renmevel.app.Loopback.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.Bread;
import com.renmevel.R;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.model.user.Authorization;

import loopback.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A profile's channels, subscribed from the profile's route; the old profiles controller on the
 * main channel service.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    /**
     * The Robolectric application, whose component gives the preferences repository and injects
     * the navigator.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private ActivityController<SubscriptionsActivity> open(String route) {
        Bread bread = new Bread();
        // The navigator is filled from the app's component before it is used to navigate.
        app.inject(bread);
        bread.navigateTo(Uri.parse(route), app, null, false);
        // Navigation only starts an activity, so its intent is read back from the application's
        // shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SubscriptionsActivity.class, intent).setup();
    }

    @Test
    public void theUnsubscribedChannelsPickedAreSubscribedAndTheTilesRefreshed() throws Exception {
        RestServer server = Loopback.restServer();
        // c1 is already subscribed and c2 is not; c2 carries an activity id that must be passed
        // through.
        server.put("/v3/profiles/p1/channels", JsonParser.parseString(
                "[{\"id\":\"c1\",\"content\":\"Kitchen\",\"subscribed\":true},{\"id\":\"c2\",\"content\":\"Hall\",\"activity\":\"a2\"}]"));
        ActivityController<SubscriptionsActivity> controller = open("muzcommand://navigate/profiles/p1");
        SubscriptionsActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list_profiles);
        await(() -> list.getChildCount() == 2);

        // Picking only the subscribed c1 leaves submit hidden.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(View.GONE, activity.buttonSubmit.getVisibility());
        // Picking the unsubscribed c2 is what lets submit be used.
        list.performItemClick(list.getChildAt(1), 1, 1);
        activity.buttonSubmit.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("extra-update-channels", false));
        // Only c2 is written, with profileId p1 added to it; the already subscribed c1 is not sent
        // again.
        assertEquals(JsonParser.parseString("[{\"id\":\"c2\",\"content\":\"Hall\",\"activity\":\"a2\",\"profileId\":\"p1\"}]"),
                server.document("/v3/legacy/users/owner-1/subscriptions"));
        controller.pause();
        server.stop();
    }

    @Test
    public void anUnauthorizedUserIsToldAndSentToSignIn() throws Exception {
        RestServer server = Loopback.restServer();
        // Tokens stop working, and with the refresh token set to null the stored authorization
        // cannot be renewed.
        server.expireTokens();
        Authorization expired = app.getComponent().preferencesRepository().getAuthorization();
        expired.setRefreshToken(null);
        app.getComponent().preferencesRepository().setAuthorization(expired);
        ActivityController<SubscriptionsActivity> controller = open("muzcommand://navigate/profiles/p1");
        SubscriptionsActivity activity = controller.get();
        // The snackbar is shown first; the sign-in screen is started after it.
        await(() -> activity.getString(R.string.error_not_logged_in).equals(Loopback.snackbar(activity)));

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), signIn.getComponent().getClassName());
        // extra-require-login tells the sign-in screen that signing in is required.
        assertTrue(signIn.getBooleanExtra("extra-require-login", false));
        controller.pause();
        server.stop();
    }
}
