/*
 * Swaps the app tracker's analyticsService for a lambda that records each event as its tag
 * followed by its properties in a TreeMap, whose sorted keys make each event one string that can
 * be compared. The initializer runs once for each test, since JUnit builds a new instance for
 * every test.
 */
package com.renmevel.app.analytics;

import static org.junit.Assert.assertEquals;

import com.renmevel.App;
import com.renmevel.app.LauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's events go through the analytics SDK's Tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    private final List<String> tracked = new ArrayList<>();
    private final AnalyticsTracker tracker = ((App) RuntimeEnvironment.getApplication()).getComponent().analyticsTracker();

    {
        tracker.analyticsService = (tag, event) -> tracked.add(tag + " " + new TreeMap<>(event));
    }

    @Test
    public void eachScreenTheUserComesToIsTracked() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Building the launcher screen alone sends a Navigate To event naming the screen.
        assertEquals("Navigate To {Screen=LauncherActivity}", tracked.get(0));
    }

    @Test
    public void blankPropertiesAreLeftOutOfAnEvent() {
        tracker.trackSignInFinish("ann@example.com", null, "Email", EventStatus.Error, "");
        // The null and the empty property are both left out, so only three keys remain.
        assertEquals("Sign In Finish {Auth Type=Email, Email=ann@example.com, Status=Error}", tracked.get(0));
    }
}
