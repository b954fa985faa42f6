/*
 * Checks location reporting for signed-in and signed-out users. A location broadcast to
 * LocationReceiver2 should be written as the latlon property and kept as the last known location
 * in preferences. A boot broadcast should start LocationService only once a user is signed in, and
 * the service is expected to stop itself in this environment. stop() skips the server when a test
 * never made one.
 */
package com.renmevel.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.renmevel.App;
import com.renmevel.SignedIn;
import com.renmevel.app.location.LocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import loopback.RestServer;

/**
 * Location reporting: a location broadcast reaches the core service; boot restarts the reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationReportingTest {

    private static final String LATLON = "/v3/channels/renmevel/components/location/properties/latlon/value";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RestServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private void broadcastLocation() {
        Location location = new Location("fused");
        // These coordinates give both the JSON body and the six-decimal "38.700000;-9.100000" text
        // checked below.
        location.setLatitude(38.7);
        location.setLongitude(-9.1);
        // Addressed to the receiver class directly, with the location under the extra key checked
        // by these tests.
        app.sendBroadcast(new Intent("com.renmevel.Location", null, app, LocationReceiver2.class)
                .putExtra("com.google.android.location.LOCATION", location));
        // Broadcasts are delivered through the main looper, so it is idled before any assertion
        // reads the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLocationReachesTheCoreServiceAndIsKeptAsTheLastKnown() throws Exception {
        server = SignedIn.ann(app);
        broadcastLocation();
        assertEquals("{\"latitude\":38.7,\"longitude\":-9.1}", SignedIn.await(server, LATLON).body);
        assertEquals("38.700000;-9.100000", app.getSharedPreferences("renmevel", Context.MODE_PRIVATE).getString("key-last-known-location", null));
    }

    @Test
    public void signedOutNoLocationIsSent() throws Exception {
        server = SignedIn.ann(app);
        // Clearing the user after the server is set up is the signed-out case; a null from await
        // means no latlon write arrived.
        app.getComponent().preferencesRepository().setUser(null);
        broadcastLocation();
        assertNull(SignedIn.await(server, LATLON));
    }

    @Test
    public void bootRestartsReportingForASignedInUserOnly() throws Exception {
        // The first boot happens before any sign-in, so no service may be started.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED, null, app, BootReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());

        server = SignedIn.ann(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED, null, app, BootReceiver.class));
        ShadowLooper.idleMainLooper();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutPlayServicesTheReporterStopsItself() throws Exception {
        server = SignedIn.ann(app);
        // Created and started by hand; the assertion is that the service stops itself rather than
        // running on.
        LocationService service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
