/*
 * Checks the app's start-up wiring under Robolectric. It confirms that the application's injected
 * fields and its component hand out the same preferences repository and realtime service. It
 * checks that the launcher routes according to whether a user is stored, and that the navigation
 * helper turns route URIs into started intents. Intents are read from shadows with
 * getNextStartedActivity, which removes each one from the queue, so each assertion sees only the
 * next start.
 */
package com.renmevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.LauncherActivity;
import com.renmevel.app.SubscriptionsActivity;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.model.User;
import com.renmevel.services.PreferencesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: both injection graphs, the launcher and the route table.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The cast only holds when the test application is the app's own class, which is what gives
     * access to its component and to inject.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void bothGraphsAreBuiltAndShareTheRealtimeSession() {
        assertNotNull(app.preferencesRepository);
        // assertSame requires the field and the component to yield the very same instance, not
        // merely equal ones.
        assertSame(app.preferencesRepository, app.getComponent().preferencesRepository());

        Bread bread = new Bread();
        app.inject(bread);
        // Injecting a fresh helper must give it the component's realtime instance, so the helper
        // and the rest of the app share one session.
        assertSame(app.getComponent().realtime(), bread.realtimeService);
        assertNotNull(bread.gson);
    }

    @Test
    public void theLauncherGetsAStrangerStartedAndTakesAUserHome() {
        LauncherActivity signedOut = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With no user stored, the first intent the launcher starts must target the get-started
        // screen.
        assertEquals(GetStartedActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        PreferencesRepository preferencesRepository = app.getComponent().preferencesRepository();
        // Only id and authToken are set on the user. Storing it through the repository the
        // launcher reads changes the next launch's route to home.
        preferencesRepository.setUser(new Gson().fromJson("{\"id\":\"user-1\",\"authToken\":\"token-1\"}", User.class));
        LauncherActivity signedIn = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRouteOpensItsScreenWithItsParamsAndAnUnknownOneNothing() {
        Bread bread = new Bread();
        app.inject(bread);

        // The segment after profiles becomes the profile_id extra, and the name query parameter is
        // copied as a name extra.
        bread.navigateTo(Uri.parse("muzcommand://navigate/profiles/profile-9?name=Lights"), app, null, false);
        Intent subscriptions = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionsActivity.class.getName(), subscriptions.getComponent().getClassName());
        assertEquals("profile-9", subscriptions.getStringExtra("profile_id"));
        assertEquals("Lights", subscriptions.getStringExtra("name"));

        bread.navigateTo(Uri.parse("muzcommand://navigate/channels"), app, null, false);
        assertEquals(Constants.Frag.channels, shadowOf(app).getNextStartedActivity().getSerializableExtra("fragment"));

        bread.navigateTo(Uri.parse("muzcommand://navigate/nowhere"), app, null, false);
        // An unknown route starts nothing, so the started-intent queue is empty and returns null.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
