/*
 * Exercises the shortcuts list screen, the compact shortcuts cell and the home-screen widget
 * through a LoopbackUser rule that serves the shortcuts document and exposes the last request.
 * putShortcuts builds that document with entries s1, s2 and so on, labelled Lights 1, Lights 2,
 * and so on, and appends an extra tail only to the first, such as a direct property write. Tests
 * act on views, then check the last request and the feedback text shown. Once user.refuse() is
 * called, executions are expected to fail and show "Could not execute".
 */
package com.renmevel.app.shortcuts;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.tap;
import static com.renmevel.app.cards.LoopbackUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.renmevel.R;
import com.renmevel.app.cards.LoopbackUser;
import com.renmevel.app.workers.RulesBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The shortcuts screens and the home-screen widget, against the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    @Rule
    public final LoopbackUser user = new LoopbackUser();

    /**
     * An execute list with one write, so a shortcut carrying it is expected to PUT the data to the
     * bulb's status property on ch1 instead of asking the server to run it.
     */
    static final String WRITE = "\"execute\":[{\"io\":\"w\",\"property\":\"status\",\"component\":\"bulb\",\"channel\":\"ch1\",\"data\":{\"value\":true}}]";

    private void putShortcuts(int count, String firstExtra) {
        StringBuilder shortcuts = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // A comma goes before every entry but the first; with count 2 the array is s1 (with
            // firstExtra) then s2, and count 0 gives an empty array.
            shortcuts.append(i > 1 ? "," : "").append("{\"id\":\"s").append(i).append("\",\"label\":\"Lights ").append(i)
                    .append("\",\"color\":\"#F66C1E\"").append(i == 1 ? firstExtra : "").append("}");
        }
        user.put("shortcuts", "{\"shortcuts\":[" + shortcuts + "]}");
    }

    private static ShortcutVH row(ShortcutsActivity activity, int position) {
        // Shortcut rows start at adapter position 1: position 1 holds s1, whose watch icon is
        // visible, so other positions can hold rows of another type that this cast cannot take.
        return (ShortcutVH) activity.shortcutRecycleView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aShortcutWritesItsPropertiesOrIsRunByTheServerWithItsFeedback() {
        putShortcuts(2, "," + WRITE + ",\"showInWatch\":true");
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        // Laid out first so the view holders exist for findViewHolderForAdapterPosition.
        layout(activity.shortcutRecycleView);
        assertEquals(View.VISIBLE, row(activity, 1).iconShowOnWatch.getVisibility());
        assertEquals(View.GONE, row(activity, 2).iconShowOnWatch.getVisibility());

        // s1 has its own write, so the click sends that PUT and reports Done.
        row(activity, 1).buttonAction.performClick();
        assertEquals("PUT", user.last().method);
        assertEquals("/v3/channels/ch1/components/bulb/properties/status/value", user.last().path);
        assertEquals("{\"value\":true}", user.last().body);
        assertEquals("Done", row(activity, 1).executeFeedback.getText().toString());

        // s2 has no execute list, so the server is asked to run it.
        row(activity, 2).buttonAction.performClick();
        assertEquals(LoopbackUser.USER + "shortcuts/s2/execute", user.last().path);

        user.refuse();
        // After refuse() the failure text shows and the progress bar is hidden again.
        row(activity, 2).buttonAction.performClick();
        assertEquals("Could not execute", row(activity, 2).executeFeedback.getText().toString());
        assertEquals(View.GONE, row(activity, 2).progressBar.getVisibility());
    }

    @Test
    public void shortcutsAreReorderedRemovedEditedAndCreated() {
        putShortcuts(3, "");
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        layout(activity.shortcutRecycleView);

        // The move swaps positions 1 and 2, and the order request is checked only after clearView
        // ends the drag, giving s2, s1, s3.
        activity.touchCallback.onMove(activity.shortcutRecycleView, row(activity, 1), row(activity, 2));
        activity.touchCallback.clearView(activity.shortcutRecycleView, row(activity, 2));
        assertEquals(LoopbackUser.USER + "shortcuts/order", user.last().path);
        assertEquals("{\"order\":[\"s2\",\"s1\",\"s3\"]}", user.last().body);

        // After the swap row 1 holds s2, which is why the DELETE targets s2.
        row(activity, 1).buttonRemove.performClick();
        assertEquals("DELETE", user.last().method);
        assertEquals(LoopbackUser.USER + "shortcuts/s2", user.last().path);
        // Two shortcuts remain, plus the two adapter rows that are not shortcuts.
        assertEquals(2 + 2, activity.shortcutRecycleView.getAdapter().getItemCount());

        // After s2's removal row 1 holds s1 again, as the editor's extra shows.
        row(activity, 1).buttonEdit.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RulesBuilder.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra(RulesBuilder.EXTRA_SHORTCUT).contains("\"id\":\"s1\""));

        tap(activity.shortcutRecycleView, "Create new");
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Creating passes no shortcut, unlike editing.
        assertNull(create.getStringExtra(RulesBuilder.EXTRA_SHORTCUT));
        // An empty document is served before the result comes back, so the reload finds no
        // shortcuts and the empty view shows.
        putShortcuts(0, "");
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, activity.mEmptyView.getVisibility());

        activity.btnShowLess.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCellShowsSomeShortcutsUntilShowMoreAndTellsHowAnExecutionWent() {
        // One more than the collapsed count, so at least one entry starts hidden until Show more.
        putShortcuts(ShortcutsActivity2.COLLAPSED + 1, "");
        ShortcutsActivity2 activity = Robolectric.buildActivity(ShortcutsActivity2.class).setup().get();
        View list = layout(activity.findViewById(R.id.shortcut_list));
        assertNotNull(withText(list, "Shortcuts"));
        assertNull(withText(list, "Lights 7"));
        tap(list, "Show more");
        // Laid out again because the rows revealed by Show more need measuring before they can be
        // found.
        assertNotNull(withText(layout(list), "Lights 7"));

        // Tapping a row asks the server to run that shortcut, since none of these entries carries
        // its own write.
        tap(list, "Lights 7");
        assertEquals(LoopbackUser.USER + "shortcuts/s7/execute", user.last().path);
        assertNotNull(withText(list, "Done"));

        user.refuse();
        tap(list, "Lights 1");
        assertNotNull(withText(list, "Could not execute"));
    }

    @Test
    public void theWidgetShowsTheShortcutsAndExecutesOneWhenTapped() {
        // One more than the widget's maximum, so it has more shortcuts than it shows.
        putShortcuts(ShortcutWidgetProvider.MAX_SHORTCUTS + 1, "");
        AppWidgetManager manager = AppWidgetManager.getInstance(user.app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // The widget id bound to the provider here is the one getViewFor reads back below.
        widgets.bindAppWidgetId(7, new ComponentName(user.app, ShortcutWidgetProvider.class));

        ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(user.app);
        // Idled so the update broadcast is handled and the widget views are built before reading
        // them.
        LoopbackUser.idle();
        View widget = widgets.getViewFor(7);
        assertNull(withText(widget, "Lights 5"));
        tap(widget, "Lights 2");
        LoopbackUser.idle();
        assertEquals(LoopbackUser.USER + "shortcuts/s2/execute", user.last().path);

        // Signed out, the widget is rebuilt to ask for login and lists no shortcuts.
        user.app.getComponent().preferencesRepository().setUser(null);
        ShortcutWidgetProvider.sendUpdateWidgetsBroadcast(user.app);
        LoopbackUser.idle();
        assertNotNull(withText(widgets.getViewFor(7), user.app.getString(R.string.please_login)));
        assertNull(withText(widgets.getViewFor(7), "Lights 1"));
    }
}
