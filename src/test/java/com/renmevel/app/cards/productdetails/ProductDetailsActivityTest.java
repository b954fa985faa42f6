/*
 * Drives the product details screen through the LoopbackUser rule, which starts a loopback REST
 * server, signs a user in and runs Rx work in line, so each screen change can be checked right
 * after the call that causes it. When its intent has no coordinates, the screen starts the map
 * screen for a result. The tests build that map screen themselves and hand its result back with
 * receiveResult, because the two activities are built separately. One test checks the request and
 * the stores shown after a location is set, one a retry after a refused load, and one that
 * cancelling the map ends the screen.
 */
package com.renmevel.app.cards.productdetails;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.renmevel.R;
import com.renmevel.app.cards.LoopbackUser;
import com.renmevel.app.cards.MapsActivity;
import com.renmevel.model.Preferences;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A product near a location set on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /**
     * The rule's before runs ahead of each test and its after runs behind it, so every test gets a
     * fresh server, account and stored session through the public server and app fields.
     */
    @Rule
    public final LoopbackUser user = new LoopbackUser();

    @Test
    public void withoutALocationTheMapSetsOneAndTheStoresNearItAreShown() {
        // The product goes straight onto the server at its own path, not through user.put, which
        // would add the user's path in front; its store carries the minimum and maximum prices
        // that the range at the end is built from.
        user.server.put("/v3/products/p1", JsonParser.parseString(
                "{\"name\":\"Smoke detector\",\"stores\":[{\"id\":\"st1\",\"label\":\"Corner shop\",\"minPrice\":10,\"maxPrice\":12.5}]}"));
        // EUR is the only value given to the preferences, and it is the currency the range is
        // written in: minPrice 10 and maxPrice 12.5 show as €10.00 - €12.50.
        user.app.getComponent().preferencesRepository().setPreferences(new Preferences(null, null, null, "EUR", null, null));
        // The intent names the product but has no latitude or longitude, and that is what makes
        // the screen ask the map for a location.
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID, "p1")).setup().get();
        // The started intent is kept, because receiveResult below must be given this same intent
        // to reach this request.
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapsActivity.class.getName(), map.intent.getComponent().getClassName());

        // The map screen is built with coordinates in its intent, and its label shows them to five
        // decimals.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent()
                .putExtra(MapsActivity.EXTRA_LATITUDE, 48.85).putExtra(MapsActivity.EXTRA_LONGITUDE, 2.35)).setup().get();
        assertEquals("48.85000, 2.35000", ((android.widget.TextView) maps.findViewById(R.id.text)).getText().toString());
        // Setting the location finishes the map with a result intent, which is then handed to the
        // details screen as its result.
        maps.findViewById(R.id.button_set_location).performClick();
        assertTrue(maps.isFinishing());
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(maps).getResultIntent());

        // The picked coordinates go as the JSON body of the request for the product's path, and
        // this is the last request the server saw.
        assertEquals("/v3/products/p1{\"latitude\":48.85,\"longitude\":2.35}", user.last().path + user.last().body);
        // The flipper shows DETAILS, not ERROR, at once, because the trampoline schedulers have
        // already finished the load.
        assertEquals(ProductDetailsActivity.DETAILS, activity.mViewFlipper.getDisplayedChild());
        assertEquals("Smoke detector", activity.getTitle().toString());
        // layout gives the recycler a 1080 by 4000 size so that it binds its rows; the price
        // lookup on the next line needs no second layout because the rows already exist.
        assertNotNull(withText(layout(activity.recycler), "Corner shop"));
        assertNotNull(withText(activity.recycler, "€10.00 - €12.50"));
    }

    @Test
    public void aFailedLoadIsRetried() {
        user.server.put("/v3/products/p1", JsonParser.parseString("{\"name\":\"Smoke detector\"}"));
        // refuse expires the server's tokens and drops the stored refresh token, so the first load
        // gets a 401 it cannot recover from and the flipper lands on ERROR.
        user.refuse();
        // Latitude and longitude are given here, so the screen loads the product at once and does
        // not open the map.
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent()
                .putExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID, "p1")
                .putExtra(MapsActivity.EXTRA_LATITUDE, 1.0).putExtra(MapsActivity.EXTRA_LONGITUDE, 2.0)).setup().get();
        assertEquals(ProductDetailsActivity.ERROR, activity.mViewFlipper.getDisplayedChild());

        // The retry's request is answered and the flipper turns to DETAILS only after the stored
        // authorization is cleared and the server is opened at the root path.
        user.app.getComponent().preferencesRepository().setAuthorization(null);
        user.server.open("/");
        activity.mBtnRetry.performClick();
        assertEquals(ProductDetailsActivity.DETAILS, activity.mViewFlipper.getDisplayedChild());
    }

    @Test
    public void leavingTheMapLeavesTheProduct() {
        // No product is put on the server, because the screen finishes before any load once the
        // map is cancelled.
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID, "p1")).setup().get();
        // RESULT_CANCELED with no data is what the map returns when the user leaves it without
        // setting a location.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
