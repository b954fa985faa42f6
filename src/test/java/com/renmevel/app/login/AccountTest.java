package com.renmevel.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.jaychang.slm.SocialLoginManager;
import com.jaychang.slm.SocialUser;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.SignedIn;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.SubscriptionsActivity;
import com.renmevel.model.User;
import com.renmevel.services.PreferencesRepository;

import java.util.List;
import java.util.function.BooleanSupplier;

import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account jobs from their screens, against the loopback server on the settings' port.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The Robolectric application; its component supplies the preferences, the auth service and
     * the sign-in controller used below.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The screens under test share this repository, so what they store can be read straight back
     * here.
     */
    private final PreferencesRepository preferences = app.getComponent().preferencesRepository();
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        // Play services read the app's meta-data once per run: here, not on a sign-in's thread that
        // may outlive its test and read while the next one sets the package up.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
        SignedIn.enableClicks();
        // The port is fixed at 8077, not chosen free, because the app's own services call the
        // server there; stopping it in @After frees the port for the next test.
        server = new RestServer().start(8077);
        // Ana's account is user-1 with password secret and token token-1, and the email sign-in,
        // wrong-password, taken-email and reset tests all run against it.
        server.addAccount("user-1", "ana@example.com", "secret", "Ana", "token-1");
    }

    @After
    public void stopServer() {
        server.stop();
        // ButterKnife's debounced clicks are let through again only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the social user that signIn set, so it cannot carry into the next test.
        SocialLoginManager.signIn(null);
        // requiredLogin is static, so a test that fails before the flag is cleared would otherwise
        // change where a later sign-in goes.
        GetStartedActivity.requiredLogin = false;
    }

    @Test
    public void getStartedOpensSignInAndSignUpAndTheirResultsEndIt() {
        ActivityController<GetStartedActivity> controller = Robolectric.buildActivity(GetStartedActivity.class).setup();
        GetStartedActivity activity = controller.get();

        // Sign-in is started for a result and sign-up is started plainly, so each one is read from
        // its own queue of started activities.
        activity.findViewById(R.id.button_sign_in).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        activity.findViewById(R.id.button_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same sign-in intent is passed both times to reach the one request; a cancelled
        // sign-in leaves get-started open, and only RESULT_OK finishes it.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSocialSignInEndsSignedInAtHome() {
        // Bo's account is added with no password and no token, and the social user below carries
        // the same email.
        server.addAccount("user-2", "bo@example.com", null, "Bo", null);
        SocialUser google = new SocialUser();
        google.userId = "g-2";
        google.accessToken = "g-token";
        google.profile.name = "Bo";
        google.profile.email = "bo@example.com";
        // The SocialUser set here is what the Google button's sign-in receives in this run.
        SocialLoginManager.signIn(google);
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();

        activity.findViewById(R.id.login_googleplus).performClick();
        // The sign-in answers on another thread, so the test waits until the screen is finishing.
        await(activity::isFinishing);

        assertEquals("user-2", preferences.getUser().getId());
        assertEquals("user-2", preferences.getAuthorization().getOwnerId());
        // This flow sends login type 4 in the LOGIN broadcast; the email flow sends 2 and sign-up
        // sends 1.
        assertEquals(4, loginBroadcast().getIntExtra("com.renmevel.extra.LOGIN_TYPE", 0));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledSocialSignInSaysSoAndSignsNobodyIn() {
        // Both social buttons are checked the same way, each on a fresh screen, and no social user
        // is set in this test.
        for (int button : new int[]{R.id.login_facebook, R.id.login_googleplus}) {
            GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();

            activity.findViewById(button).performClick();
            // The whole window is searched from the container's root view, because the Cancelled
            // text may sit outside the container.
            await(() -> hasText(activity.findViewById(R.id.container).getRootView(), "Cancelled"));

            // By the time Cancelled is shown, the latest dialog must already be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(preferences.isLoggedIn());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void anEmailSignInStoresTheSessionAndGoesHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Submit starts disabled while both fields are empty.
        assertFalse(activity.findViewById(R.id.button_submit).isEnabled());

        type(activity, R.id.edit_username, "ana@example.com");
        type(activity, R.id.edit_password, "secret");
        activity.findViewById(R.id.button_submit).performClick();
        await(activity::isFinishing);

        assertEquals("user-1", preferences.getUser().getId());
        assertEquals("ana@example.com", preferences.getUser().getEmail());
        // The stored session holds a refresh token, an app client id and the email login
        // preference.
        assertNotNull(preferences.getAuthorization().getRefreshToken());
        assertNotNull(preferences.getAppClientId());
        assertEquals("email", preferences.getLoginPreference().get());
        // The LOGIN broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), loginBroadcast().getPackage());
        assertEquals(2, loginBroadcast().getIntExtra("com.renmevel.extra.LOGIN_TYPE", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignInThatALinkRequiredGoesToTheLinksSubscriptions() {
        // Only building get-started with extra-require-login is needed here: it sets
        // GetStartedActivity.requiredLogin, which sends the finished sign-in to subscriptions
        // instead of home and is cleared again afterwards.
        Intent required = new Intent(app, GetStartedActivity.class).putExtra("extra-require-login", true);
        Robolectric.buildActivity(GetStartedActivity.class, required).setup();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.edit_username, "ana@example.com");
        type(activity, R.id.edit_password, "secret");
        activity.findViewById(R.id.button_submit).performClick();
        await(activity::isFinishing);

        assertEquals(SubscriptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(GetStartedActivity.requiredLogin);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.edit_username, "ana@example.com");
        type(activity, R.id.edit_password, "wrong");
        activity.findViewById(R.id.button_submit).performClick();

        // The dialog shows the server's own message for the refused password, not one of the app's
        // strings.
        assertEquals("Wrong e-mail or password", awaitDialog().getContentView().getText().toString());
        assertFalse(preferences.isLoggedIn());
        assertNull(preferences.getAuthorization());
        // The login form stays shown so the user can try again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_login).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailureThatAnswersAfterTheUserWentBackShowsNoDialog() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.edit_username, "ana@example.com");
        type(activity, R.id.edit_password, "wrong");
        activity.findViewById(R.id.button_submit).performClick();
        // Back is pressed while the refused request is still in flight; the form turning visible
        // again marks that the failure has arrived.
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.container_login).getVisibility() == View.VISIBLE);

        assertTrue(activity.isFinishing());
        // No dialog was created at all once the screen had begun finishing.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUnreachableServerIsAConnectionError() {
        // The server is stopped before the screen is built, so the connection fails and the app's
        // own connection-error string is shown rather than a server message.
        server.stop();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.edit_username, "ana@example.com");
        type(activity, R.id.edit_password, "secret");
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals(app.getString(R.string.error_connecting_server), awaitDialog().getContentView().getText().toString());
    }

    @Test
    public void aSignUpMakesTheAccountAndGoesHome() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fillSignUp(activity, "cy@example.com", "pass-1", "pass-1");
        activity.findViewById(R.id.button_submit).performClick();
        await(activity::isFinishing);

        assertEquals("cy@example.com", preferences.getUser().getEmail());
        // The new account's id equals the authorization's owner id, so the stored session belongs
        // to the account just made.
        assertEquals(preferences.getUser().getId(), preferences.getAuthorization().getOwnerId());
        assertEquals("account", preferences.getLoginPreference().get());
        assertEquals(1, loginBroadcast().getIntExtra("com.renmevel.extra.LOGIN_TYPE", 0));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeAnyRequest() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fillSignUp(activity, "cy@example.com", "pass-1", "pass-2");
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals(app.getString(R.string.passwords_dont_match), awaitDialog().getContentView().getText().toString());
        // The mismatch is caught in the app, because the server recorded no request at all.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aTakenEmailOffersThePasswordReset() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fillSignUp(activity, "ana@example.com", "pass-1", "pass-1");
        activity.findViewById(R.id.button_submit).performClick();
        MaterialDialog dialog = awaitDialog();
        assertEquals("This e-mail is already taken", dialog.getContentView().getText().toString());

        // The negative button opens the reset screen with the email already filled in through
        // extra-username.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("ana@example.com", reset.getStringExtra("extra-username"));
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void aResetIsSentForTheGivenEmailAndAnUnknownOneIsRefused() {
        Intent intent = new Intent(app, ResetPasswordActivity.class).putExtra("extra-username", "ana@example.com");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // The email field is filled from the extra-username extra, and submitting it sends
        // {"email":...} as the request body.
        assertEquals("ana@example.com", ((EditText) activity.findViewById(R.id.edit_username)).getText().toString());

        activity.findViewById(R.id.button_submit).performClick();
        await(() -> hasText(activity.findViewById(R.id.container).getRootView(), app.getString(R.string.reset_password_ok)));
        assertEquals("{\"email\":\"ana@example.com\"}", server.lastRequest().body);

        // An email the server has no account for is refused, and the server's message appears in a
        // dialog.
        type(activity, R.id.edit_username, "nobody@example.com");
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("No account with this e-mail", awaitDialog().getContentView().getText().toString());
    }

    @Test
    public void signingOutForgetsTheUserTellsTheWidgetsAndStartsOver() {
        // Signs Ana in directly through the auth service and stores the session and user, without
        // going through any screen.
        preferences.setAuthorization(app.getComponent().authService().authorize("client-1", "ana@example.com", "secret").blockingFirst());
        preferences.setUser(new Gson().fromJson("{\"id\":\"user-1\",\"authToken\":\"token-1\"}", User.class));

        app.getComponent().signUserController().onSignOut();
        // Runs the work that sign-out posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(preferences.isLoggedIn());
        assertNull(preferences.getAuthorization());
        assertNotNull(broadcast("com.renmevel.action.LOGOUT"));
        assertNotNull(broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), start.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes get-started replace the whole task instead of stacking on
        // top of whatever was open.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Sets the field's text in one step; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all four sign-up fields, and the name is always Cy.
     */
    private static void fillSignUp(Activity activity, String email, String password, String confirmation) {
        type(activity, R.id.edit_name, "Cy");
        type(activity, R.id.edit_username, email);
        type(activity, R.id.edit_password, password);
        type(activity, R.id.edit_confirm_password, confirmation);
    }

    private Intent loginBroadcast() {
        return broadcast("com.renmevel.action.LOGIN");
    }

    /**
     * Searches from the newest broadcast backwards, so the latest one with that action wins;
     * returns null if none was sent, and loginBroadcast callers then fail on getIntExtra.
     */
    private Intent broadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * Waits until the newest dialog is a MaterialDialog and is showing; an older dialog or a
     * different kind of dialog does not count.
     */
    private static MaterialDialog awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Unlike LoopbackUser.withText, this ignores visibility, so hidden text also counts.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds: the calls answer from another thread.
     */
    static void await(BooleanSupplier condition) {
        // Sets a ten-second deadline. Each pass idles the main looper so that posted results land,
        // then sleeps 10 ms so the other thread can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop and the test.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
