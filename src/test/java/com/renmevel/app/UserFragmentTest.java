/*
 * Checks the user tab of Home against a session that SignedIn sets up and tears down around each
 * test. The tab's links list has six rows: the first five open five user screens in order and the
 * sixth signs out. Signing out is checked everywhere it reaches: stored login and authorization
 * cleared, a LOGOUT broadcast sent, the sign-in screen started on a cleared task, and Home
 * finishing.
 */
package com.renmevel.app;

import static com.renmevel.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevel.Constants;
import com.renmevel.R;
import com.renmevel.SignedIn;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.userprofile.AboutActivity;
import com.renmevel.app.userprofile.FeedbackActivity;
import com.renmevel.app.userprofile.NewUserPhotoActivity;
import com.renmevel.app.userprofile.PlacesActivity;
import com.renmevel.app.userprofile.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user tab: its links, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class UserFragmentTest {

    /**
     * Created fresh before each test and stopped after it.
     */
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
    public void theUserTabLinksToTheUsersScreensAndSignsOut() {
        // The "fragment" extra picks the user tab as the one Home opens on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(signedIn.app, HomeActivity.class)
                .putExtra("fragment", Constants.Frag.user)).setup().get();
        // The email comes from the signed-in account and appears once it has loaded.
        await(() -> home.findViewById(R.id.text_email) != null);
        assertEquals("ana@example.com", ((TextView) home.findViewById(R.id.text_email)).getText().toString());
        UserFragment user = (UserFragment) home.pagerAdapter.getItem(HomeActivity.TAB_USER);
        RecyclerView links = user.getView().findViewById(R.id.recyclerview);
        // A RecyclerView has child views only for laid-out rows, so all six must be present before
        // the sixth can be clicked.
        await(() -> links.getChildCount() == 6);

        Class<?>[] screens = {SettingsActivity.class, PlacesActivity.class, NewUserPhotoActivity.class, FeedbackActivity.class, AboutActivity.class};
        // Row i opens screens[i]; each intent is popped from the queue, so every check reads the
        // one started by its own click.
        for (int i = 0; i < screens.length; i++) {
            links.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        assertEquals("Sign out", ((TextView) links.getChildAt(5)).getText().toString());
        links.getChildAt(5).performClick();
        assertFalse(signedIn.preferences.isLoggedIn());
        assertNull(signedIn.preferences.getAuthorization());
        // The logout is announced as a broadcast as well as stored.
        assertTrue(shadowOf(signedIn.app).getBroadcastIntents().stream().anyMatch(b -> "com.renmevel.action.LOGOUT".equals(b.getAction())));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), started.getComponent().getClassName());
        // Masks the flags so only CLEAR_TASK is checked and other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(home.isFinishing());
    }
}
