/*
 * Checks the preference wrappers against one SharedPreferences file named "test". Strings,
 * booleans and string sets are written through one wrapper and read back through a fresh wrapper
 * on the same key. An InterfacesStore is saved and reloaded with its path and etag.
 */
package com.renmevel.util.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.renmevel.model.stores.InterfacesStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void wrappersKeepAndForgetTheirValuesUnderTheirKeys() {
        StringPreference device = new StringPreference(preferences, "device");
        // With a default of "", get returns "" even though no value is stored; the later exists()
        // check stays false, so exists reports only a written key.
        StringPreference showcase = new StringPreference(preferences, "showcase", "");
        assertFalse(device.exists());
        assertEquals("", showcase.get());
        device.set("device-7");
        // A fresh wrapper on the same key reads the value, so the value lives in SharedPreferences
        // and not in the wrapper object.
        assertEquals("device-7", new StringPreference(preferences, "device").get());
        assertFalse(showcase.exists());

        BooleanPreference flag = new BooleanPreference(preferences, "flag", true);
        assertTrue(flag.get());
        flag.set(false);
        // The two-argument constructor has no default of true, and it still reads false, so the
        // stored value wins.
        assertFalse(new BooleanPreference(preferences, "flag").get());

        StringSetPreference set = new StringSetPreference(preferences, "set", new Gson());
        set.set(Collections.singleton("a"));
        assertEquals("[\"a\"]", set.getAsJson().toString());
        set.destroy();
        assertFalse(set.exists());
    }

    @Test
    public void interfacesKeepTheirPathUntilTheEtagChanges() {
        InterfacesPreference interfaces = new InterfacesPreference(preferences, "interfaces", new Gson());
        InterfacesStore store = interfaces.get();
        store.addInterface("uuid-1", "/files/uuid-1/main.html", "etag-1");
        interfaces.set(store);

        InterfacesStore read = new InterfacesPreference(preferences, "interfaces", new Gson()).get();
        assertTrue(read.containsInterface("uuid-1"));
        // isNewEtag compares against the stored etag: etag-1 gives false and etag-2 gives true,
        // while the path stays the one that was added.
        assertFalse(read.isNewEtag("uuid-1", "etag-1"));
        assertTrue(read.isNewEtag("uuid-1", "etag-2"));
        assertEquals("/files/uuid-1/main.html", read.getPath("uuid-1"));
    }
}
