/*
 * Checks the phone receivers against a loopback server. A ringing call and an SMS PDU are expected
 * as JSON writes to the phone component's call and sms properties. Nothing is written or scheduled
 * while signed out, and a package update schedules push token registration as a job. Job
 * schedulers from earlier tests are forgotten first, so any pending job found was scheduled by the
 * current test.
 */
package com.renmevel.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.SignedIn;
import com.renmevel.app.notifications.RegistrationIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import loopback.RestServer;

/**
 * Calls and SMS reach the core service while signed in; an update registers the push token again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneReceiversTest {

    /**
     * Property paths the call and SMS receivers write to.
     */
    private static final String CALL = "/v3/channels/renmevel/components/phone/properties/call/value";
    private static final String SMS = "/v3/channels/renmevel/components/phone/properties/sms/value";
    // An SMS as delivered: from +31641600986, "How are you?"
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private RestServer server;

    @Before
    public void forgetTheJobSchedulersOfEarlierTests() {
        SignedIn.forgetEarlierJobSchedulers();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void ring() {
        // A ringing state with its incoming number; both should appear in the call body.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED, null, app, CallReceiver.class)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+351210000000"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCallAndAnSmsReachTheCoreService() throws Exception {
        server = SignedIn.ann(app);
        ring();
        // Compared as parsed JSON, so key order and spacing in the app's body don't matter.
        assertEquals(JsonParser.parseString("{\"state\":\"RINGING\",\"number\":\"+351210000000\"}"),
                JsonParser.parseString(SignedIn.await(server, CALL).body));

        // BigInteger turns the hex text into the raw PDU bytes that the pdus array carries.
        byte[] pdu = new java.math.BigInteger(PDU, 16).toByteArray();
        // The format extra tells the platform's SMS parser which PDU encoding the bytes use.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION, null, app, SmsReceiver.class)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        ShadowLooper.idleMainLooper();
        assertEquals(JsonParser.parseString("{\"from\":\"+31641600986\",\"text\":\"How are you?\"}"),
                JsonParser.parseString(SignedIn.await(server, SMS).body));
    }

    @Test
    public void signedOutNothingIsSentOrRegistered() throws Exception {
        server = SignedIn.ann(app);
        app.getComponent().preferencesRepository().setUser(null);
        ring();
        // An update is sent while signed out too, so one test covers both the call receiver and
        // the update receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED, null, app, UpdateReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(SignedIn.await(server, CALL));
        // No pending job under the registration id means the token registration was not scheduled.
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(RegistrationIntentService.JOB_ID));
    }

    @Test
    public void anUpdateRegistersThePushTokenAgain() throws Exception {
        server = SignedIn.ann(app);
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED, null, app, UpdateReceiver.class));
        ShadowLooper.idleMainLooper();
        // Enqueued as a job: a background app may not start the service itself.
        assertEquals(RegistrationIntentService.class.getName(),
                app.getSystemService(JobScheduler.class).getPendingJob(RegistrationIntentService.JOB_ID).getService().getClassName());
    }
}
