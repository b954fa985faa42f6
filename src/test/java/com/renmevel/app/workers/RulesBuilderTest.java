/*
 * Robolectric tests of the shortcut builder and the device picker, with a LoopbackUser rule that
 * serves canned documents, records each request (read back through last) and can be set to refuse.
 * The picker returns the chosen devices as a JSON string plus a group name in its result extras.
 * The builder turns each actionable device into an action row and, on finish, sends the shortcut
 * and returns it in its result intent. One test runs the watch path, where the picker starts the
 * builder itself instead of returning a result.
 */
package com.renmevel.app.workers;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.tap;
import static com.renmevel.app.cards.LoopbackUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.R;
import com.renmevel.app.cards.LoopbackUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules builder and the device picker, against the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesBuilderTest {

    /**
     * A new rule instance backs each test, so stored documents and recorded requests start empty.
     */
    @Rule
    public final LoopbackUser user = new LoopbackUser();

    /**
     * Three channels. d1 and d3 share profile p1 and have an actionable status property on
     * components bulb and bulb2, while d2 only has a triggerable motion property. With the type
     * "actionable", two devices are kept, which is the count asserted in both the builder and the
     * picker tests.
     */
    static final String DEVICES = "[{\"id\":\"d1\",\"content\":\"Lamp\",\"profileId\":\"p1\",\"properties\":"
            + "[{\"id\":\"status\",\"label\":\"Status\",\"isActionable\":true,\"components\":[\"bulb\"]}]},"
            + "{\"id\":\"d2\",\"content\":\"Camera\",\"profileId\":\"p2\",\"properties\":"
            + "[{\"id\":\"motion\",\"label\":\"Motion\",\"isActionable\":false,\"isTriggerable\":true,\"components\":[\"cam\"]}]},"
            + "{\"id\":\"d3\",\"content\":\"Lamp hall\",\"profileId\":\"p1\",\"properties\":"
            + "[{\"id\":\"status\",\"label\":\"Status\",\"isActionable\":true,\"components\":[\"bulb2\"]}]}]";

    /**
     * Parses the body of the most recent recorded request, so it only makes sense right after a
     * call that sent a JSON object.
     */
    private static JsonObject body(LoopbackUser user) {
        return JsonParser.parseString(user.last().body).getAsJsonObject();
    }

    @Test
    public void theChosenDevicesBecomeTheActionsOfANewShortcut() {
        RulesBuilder builder = Robolectric.buildActivity(RulesBuilder.class).setup().get();
        // The plus button launches the picker for a result and asks for actionable devices.
        builder.bigPlusAction.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(builder).getNextStartedActivityForResult();
        assertEquals("actionable", pick.intent.getStringExtra(DevicePickerActivity.EXTRA_DEVICE_TYPE));
        // All three devices are handed back, and the builder keeps the two actionable ones: row 0
        // is d1 and row 1 is d3.
        shadowOf(builder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra(DevicePickerActivity.EXTRA_DEVICES, DEVICES).putExtra(DevicePickerActivity.EXTRA_GROUP_NAME, "Evening"));

        assertEquals("Evening", builder.workerLabel.getText().toString());
        assertEquals(2, builder.dynamicLayoutActions.getChildCount());
        // Each action row's switch starts checked. Unchecking d3's row makes that action's third
        // choice carry value false.
        CompoundButton hall = builder.dynamicLayoutActions.getChildAt(1).findViewById(R.id.rule_value);
        assertTrue(hall.isChecked());
        hall.setChecked(false);
        // Finish sends a new shortcut to the shortcuts path with showInWatch false, finishes, and
        // puts the shortcut JSON in the result extra "shortcut".
        builder.finish.performClick();

        assertEquals(LoopbackUser.USER + "shortcuts", user.last().path);
        JsonObject shortcut = body(user);
        assertEquals("Evening", shortcut.get("label").getAsString());
        assertFalse(shortcut.get("showInWatch").getAsBoolean());
        JsonObject hallAction = shortcut.getAsJsonArray("actions").get(1).getAsJsonObject();
        assertEquals("d3", hallAction.get("channel").getAsString());
        assertEquals("bulb2", hallAction.get("component").getAsString());
        assertEquals("{\"id\":\"value\",\"choice\":{\"value\":false}}", hallAction.getAsJsonArray("choices").get(2).toString());
        assertTrue(builder.isFinishing());
        assertTrue(shadowOf(builder).getResultIntent().getStringExtra("shortcut").contains("Evening"));
    }

    @Test
    public void anEditedShortcutIsSentWithoutItsIdAndAFailureIsShown() {
        // An existing shortcut with id s1, showInWatch true and an execute list; the id picks the
        // PUT path, and id and execute must both be left out of the body.
        Intent edit = new Intent().putExtra(RulesBuilder.EXTRA_SHORTCUT, "{\"id\":\"s1\",\"label\":\"Night\",\"showInWatch\":true,"
                + "\"actions\":[{\"label\":\"Lamp Status\",\"channel\":\"d1\",\"choices\":[{\"id\":\"value\",\"choice\":{\"value\":true}}]}],"
                + "\"execute\":[{\"io\":\"w\"}]}");
        RulesBuilder builder = Robolectric.buildActivity(RulesBuilder.class, edit).setup().get();
        assertTrue(builder.chkShowInWatch.isChecked());
        assertNotNull(withText(builder.dynamicLayoutActions, "Lamp Status"));

        // The request count is saved so the test can show that finishing with a blank name sends
        // nothing.
        int requests = user.server.requests().size();
        // cleanName empties the label; finish then sets the rules_name_needed error on the label
        // field instead of sending.
        builder.cleanName.performClick();
        builder.finish.performClick();
        assertEquals(builder.getString(R.string.rules_name_needed), builder.workerLabel.getError().toString());
        assertEquals(requests, user.server.requests().size());

        builder.workerLabel.setText("Late night");
        builder.finish.performClick();
        // An edited shortcut goes by PUT to shortcuts/s1 and carries the new label.
        assertEquals("PUT", user.last().method);
        assertEquals(LoopbackUser.USER + "shortcuts/s1", user.last().path);
        assertFalse(body(user).has("id"));
        assertFalse(body(user).has("execute"));
        assertEquals("Late night", body(user).get("label").getAsString());

        // From here on the server refuses. A fresh builder from the same intent shows the generic
        // error toast and stays open so the user can try again.
        user.refuse();
        RulesBuilder failing = Robolectric.buildActivity(RulesBuilder.class, edit).setup().get();
        failing.finish.performClick();
        assertEquals(failing.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
        assertFalse(failing.isFinishing());
    }

    @Test
    public void thePickerOffersDevicesOfTheTypeFoundByASearch() {
        // The fixture is served wrapped in an object under "channels".
        user.put("channels", "{\"channels\":" + DEVICES + "}");
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class, new Intent()
                .putExtra(DevicePickerActivity.EXTRA_DEVICE_TYPE, "actionable")).setup().get();
        // layout makes the recycler bind its rows; the adapter holds the two actionable devices.
        layout(picker.recyclerview);
        assertEquals(2, picker.recyclerview.getAdapter().getItemCount());

        // "HALL" matches only "Lamp hall", so the search ignores case and narrows the adapter to
        // one item.
        picker.editTextSearch.setText("HALL");
        assertEquals(1, picker.recyclerview.getAdapter().getItemCount());
        // Next with nothing picked shows devices_none_chosen and keeps the picker open.
        picker.buttonNext.performClick();
        assertEquals(picker.getString(R.string.devices_none_chosen), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // tap selects the row by its text; the result then holds the group name and an array whose
        // first device is d3.
        tap(layout(picker.recyclerview), "Lamp hall");
        picker.editGroupName.setText("Hall");
        picker.buttonNext.performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Hall", result.getStringExtra(DevicePickerActivity.EXTRA_GROUP_NAME));
        assertEquals("d3", JsonParser.parseString(result.getStringExtra(DevicePickerActivity.EXTRA_DEVICES))
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aShortcutAskedForByTheWatchIsBuiltFromThePickedDevicesAndShownOnIt() {
        user.put("channels", "{\"channels\":" + DEVICES + "}");
        // With ACTION_SHORTCUT_CREATE and multiple selection, Next finishes the picker and starts
        // the builder. The builder then sends at once with the group name as label, showInWatch
        // true and d1 as its first action.
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class, new Intent(DevicePickerActivity.ACTION_SHORTCUT_CREATE)
                .putExtra(DevicePickerActivity.EXTRA_DEVICE_TYPE, "actionable")
                .putExtra(DevicePickerActivity.EXTRA_MULTIPLE_SELECTION, true)).setup().get();
        tap(layout(picker.recyclerview), "Lamp");
        picker.editGroupName.setText("Watch lamp");
        picker.buttonNext.performClick();
        assertTrue(picker.isFinishing());

        RulesBuilder builder = Robolectric.buildActivity(RulesBuilder.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        builder.finish.performClick();
        JsonObject shortcut = body(user);
        assertEquals("Watch lamp", shortcut.get("label").getAsString());
        assertTrue(shortcut.get("showInWatch").getAsBoolean());
        assertEquals("d1", shortcut.getAsJsonArray("actions").get(0).getAsJsonObject().get("channel").getAsString());
    }

    @Test
    public void thePickerSaysWhenTheDevicesCantBeHad() {
        // The refusal is set before the picker starts, so its device load fails: it shows
        // error_connecting_renmevel and hides the progress bar.
        user.refuse();
        DevicePickerActivity picker = Robolectric.buildActivity(DevicePickerActivity.class).setup().get();
        assertEquals(picker.getString(R.string.error_connecting_renmevel), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, picker.progressBar.getVisibility());
    }
}
