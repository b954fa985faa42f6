/*
 * Hands Firebase messages straight to MyFirebaseMessagingService's onMessageReceived and checks
 * what NotificationManager recorded. It also hands new tokens to onNewToken and reads the
 * registrations stored on a RestServer. SignedIn signs a user in against a server it returns, and
 * that server is stopped after each test. The tests check whether a notification is shown, its
 * texts and its actions, which intents its taps carry, and which user a token's registration is
 * tagged with.
 */
package com.renmevel.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.renmevel.App;
import com.renmevel.SignedIn;
import com.renmevel.app.receivers.BreadReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import loopback.RestServer;

/**
 * Pushes become notifications whose taps reach BreadReceiver; new tokens are registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private RestServer server;

    @Before
    public void forgetTheJobSchedulersOfEarlierTests() {
        SignedIn.forgetEarlierJobSchedulers();
    }

    @After
    public void stop() {
        // The server stays null if a test fails before SignedIn returns.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Data comes as key, value pairs: each even position holds a key and the next position holds
     * its value, so an odd count throws at data[i + 1].
     */
    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("renmevel@fcm");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // A new service is set up for each push and is given the built message directly.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    @Test
    public void aPushBecomesANotificationWhoseTapsReachBreadReceiver() throws Exception {
        server = SignedIn.ann(app);
        push("msg", "The door opened", "eventId", "e-7", "actions", "[{\"label\":\"Lock\",\"path\":\"muzcommand://execute/lock?message=on\"},"
                + "{\"label\":\"Open\",\"path\":\"muzcommand://navigate/channels\"},{\"label\":\"More\",\"path\":\"muzcommand://navigate/more\"}]");

        // The notification is read under the handler's fixed NOTIFICATION_ID.
        Notification notification = shadowOf(notifications).getNotification(AzureNotificationsHandler.NOTIFICATION_ID);
        assertEquals("Renmevel", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The door opened", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("View all", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
        // Of the three actions pushed, only two become buttons.
        assertEquals(2, notification.actions.length);
        // getSavedIntent returns the intent inside each PendingIntent: the execute path becomes
        // com.renmevel.Execute addressed to BreadReceiver, and the navigate path becomes
        // com.renmevel.GoTo.
        Intent lock = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("com.renmevel.Execute", lock.getAction());
        assertEquals(BreadReceiver.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.renmevel.GoTo", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("muzcommand://navigate/events/e-7", tap.getDataString());
        assertEquals(BreadReceiver.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void signedOutOrWithoutTextNothingIsShown() throws Exception {
        // Before anyone is signed in, a push shows nothing; after sign-in, text made only of
        // spaces shows nothing either, even with a title.
        push("msg", "The door opened");
        server = SignedIn.ann(app);
        push("msg", "  ", "title", "Door");
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInUserOnly() throws Exception {
        // The server is opened at /hubs, which is where the token registrations are stored.
        server = SignedIn.annOnSettingsPort(app).open("/hubs");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-a");
        // The registration stored under token-a carries the signed-in user's id, user-1, as its
        // only tag.
        assertEquals("[\"userId:user-1\"]", server.document("/hubs/renmevel/registrations/token-a").getAsJsonObject().get("tags").toString());

        // Once the user is cleared, the next token gets no registration.
        app.getComponent().preferencesRepository().setUser(null);
        service.onNewToken("token-b");
        assertNull(server.document("/hubs/renmevel/registrations/token-b"));

        // A token refresh from the instance id service is checked by the job it leaves pending
        // under RegistrationIntentService.JOB_ID.
        Robolectric.setupService(MyInstanceIDService.class).onTokenRefresh();
        assertEquals(RegistrationIntentService.class.getName(),
                app.getSystemService(JobScheduler.class).getPendingJob(RegistrationIntentService.JOB_ID).getService().getClassName());
    }
}
