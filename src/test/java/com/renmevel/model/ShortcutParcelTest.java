/*
 * Takes the first shortcut from the offline user service, packs it into bytes with Utils.pack,
 * rebuilds it through Shortcut.CREATOR and checks that its id, label, color and nested action and
 * execute values come back.
 */
package com.renmevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.Utils;
import com.renmevel.util.retrofit.UserServiceMock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutParcelTest {

    @Test
    public void aShortcutSurvivesTheBytesTheWatchAndPhoneExchange() {
        Shortcut shortcut = new UserServiceMock().getShortcuts().blockingFirst().getShortcuts().get(0);

        Shortcut copy = Utils.unpack(Utils.pack(shortcut), Shortcut.CREATOR);

        assertEquals(shortcut.getId(), copy.getId());
        // From here the copy is compared with literals, so changing the offline service's first
        // shortcut breaks these lines as well as a change to the byte form would.
        assertEquals("lifx casa", copy.getLabel());
        assertEquals("#F66C1E", copy.getColor());
        assertEquals("d073d501cd52", copy.getActions().get(0).component);
        assertEquals("status", copy.getExecute().get(0).property);
        assertTrue(copy.getExecute().get(0).data.getAsJsonObject().get("value").getAsBoolean());
    }
}
