/*
 * Robolectric tests that drive the settings, feedback, about, places and new-photo screens against
 * a loopback server owned by a SignedIn helper. A fresh helper is built before each test and
 * stopped after it, so no test sees another's stored documents. Each test acts on the views and
 * then checks what reached the server through document, item or calls. Server-side effects land
 * asynchronously, so the test polls with await before reading them, while local effects such as
 * stored preferences are asserted right after the click.
 */
package com.renmevel.app.userprofile;

import static com.renmevel.SignedIn.USER;
import static com.renmevel.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevel.R;
import com.renmevel.SignedIn;
import com.renmevel.model.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens behind the user tab, on the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /**
     * Holds the loopback server, the local preferences and the stored documents for one test;
     * signIn replaces it and stop shuts it down.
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

    /**
     * getChildAt indexes the list's attached child views, so a row exists only after layout has
     * bound it. An id of 0 means the row view is itself the TextView; any other id is looked up
     * inside the row.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        View row = list.getChildAt(position);
        return id == 0 ? (TextView) row : row.findViewById(id);
    }

    @Test
    public void settingsStartFromTheDeviceAndKeepAndSendTheUsersChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Captured before any click so the later asserts can show that the click changed the
        // measurement and left the clock as it was.
        Preferences defaults = signedIn.preferences.getPreferences();
        // The preferences document stays null until the server has received it, so the test waits
        // before reading the measurement out of it.
        await(() -> signedIn.document(USER + "preferences") != null);
        assertEquals(defaults.getMeasurement(), signedIn.document(USER + "preferences").getAsJsonObject().get("measurement").getAsString());

        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        // Five rows are expected; row 2 holds the time zone text and a click on row 0 switches the
        // measurement.
        await(() -> rows.getChildCount() == 5);
        assertEquals("Time zone: " + defaults.getTimezone(), row(rows, 2, 0).getText().toString());
        row(rows, 0, 0).performClick();
        // Read back from the local preferences straight after the click, so the local change is
        // synchronous; only the server copy is awaited, at the last line.
        String chosen = signedIn.preferences.getPreferences().getMeasurement();
        assertNotEquals(defaults.getMeasurement(), chosen);
        assertEquals(defaults.getClock(), signedIn.preferences.getPreferences().getClock());
        await(() -> chosen.equals(signedIn.document(USER + "preferences").getAsJsonObject().get("measurement").getAsString()));
    }

    @Test
    public void feedbackNeedsSomethingToSayAndIsThankedOnceSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With no option chosen and no text, submit sends nothing, so the POST count for surveys
        // stays 0.
        feedback.mFeedbackSubmit.performClick();
        assertEquals(0, signedIn.calls("POST", USER + "surveys"));

        // The second option is sent as the text "It is hard to use", and it is the only entry in
        // options.
        feedback.mFeedbackSecondOption.performClick();
        feedback.mThoughtsEdit.setText("More lights, please");
        feedback.mFeedbackSubmit.performClick();
        // The flipper moving to the thank-you container marks a completed send, so the stored
        // survey can be read without another wait.
        await(() -> feedback.viewFlipper.getCurrentView() == feedback.mThankYouContainer);
        JsonObject sent = signedIn.document(USER + "surveys").getAsJsonObject();
        assertEquals("It is hard to use", sent.getAsJsonArray("options").get(0).getAsString());
        assertEquals(1, sent.getAsJsonArray("options").size());
        assertEquals("More lights, please", sent.get("comment").getAsString());

        feedback.findViewById(R.id.done).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackThatCannotBeSentStaysToBeSentAgain() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the server stopped the send fails: submit is disabled while it is in flight,
        // enabled again after the failure, and the flipper stays on the form so the answer can be
        // sent again.
        signedIn.server.stop();
        feedback.mFeedbackFirstOption.performClick();
        feedback.mFeedbackSubmit.performClick();
        assertFalse(feedback.mFeedbackSubmit.isEnabled());
        await(feedback.mFeedbackSubmit::isEnabled);
        assertEquals(feedback.mFeedbackContainer, feedback.viewFlipper.getCurrentView());
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
    }

    @Test
    public void placesAreListedByKindSetAndDeleted() {
        // Only "home" is stored, yet four rows appear, so kinds without a stored place still get a
        // row; row 1, "Work", shows its add control.
        signedIn.put(USER + "places", "{\"places\":[{\"id\":\"home\",\"name\":\"Home\",\"address\":\"Main St 1\",\"wifi\":[{\"ssid\":\"homenet\"}]}]}");
        PlacesActivity places = Robolectric.buildActivity(PlacesActivity.class).setup().get();
        await(() -> places.recyclerView.getChildCount() == 4);
        assertEquals("Main St 1", row(places.recyclerView, 0, R.id.address).getText().toString());
        assertEquals("homenet", row(places.recyclerView, 0, R.id.wifi).getText().toString());
        assertEquals(View.VISIBLE, row(places.recyclerView, 1, R.id.add).getVisibility());
        assertEquals("Work", row(places.recyclerView, 1, R.id.title).getText().toString());

        places.recyclerView.getChildAt(1).performClick();
        // The dialog opened by clicking the unset Work row hides its neutral button, because there
        // is nothing stored yet to remove.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.address)).setText("Dock 4");
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Dock 4".contentEquals(row(places.recyclerView, 1, R.id.address).getText()));
        // The positive button stores the place under the id "work" with the typed address.
        assertEquals("Dock 4", signedIn.item(USER + "places", "work").get("address").getAsString());

        // Home is set, so its dialog shows the neutral button; pressing it removes the stored
        // item, and the row falls back to its add control.
        places.recyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> row(places.recyclerView, 0, R.id.add).getVisibility() == View.VISIBLE);
        assertNull(signedIn.item(USER + "places", "home"));
    }

    @Test
    public void aPhotoIsSavedOnlyOnceTakenOrChosen() {
        NewUserPhotoActivity photo = Robolectric.buildActivity(NewUserPhotoActivity.class).setup().get();
        // Save stays disabled until a photo exists; a cancelled chooser result does not enable it.
        assertFalse(photo.mProfileEditSaveButton.isEnabled());
        photo.mProfileEditChooseButton.performClick();
        Intent choose = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        shadowOf(photo).receiveResult(choose, Activity.RESULT_CANCELED, null);
        assertFalse(photo.mProfileEditSaveButton.isEnabled());

        photo.mProfileEditTakePhotoButton.performClick();
        Intent take = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The capture result carries a 4x4 bitmap in the "data" extra, which is what enables save.
        shadowOf(photo).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        photo.mProfileEditSaveButton.performClick();
        // Saving writes the file at photoFile and finishes the screen with RESULT_OK.
        assertTrue(NewUserPhotoActivity.photoFile(photo, signedIn.preferences).exists());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertTrue(photo.isFinishing());
    }
}
