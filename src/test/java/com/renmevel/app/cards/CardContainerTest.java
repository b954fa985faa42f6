/*
 * Shows one card whose single stage has a time field, an ads field and a device choice field, and
 * checks each against the loopback user's server. The time follows the user's 12-hour preference,
 * a store offer counts a view when shown and a click when tapped, tapping opens product details,
 * and the picked devices are shown on the card and sent as stage feedback. The second test has the
 * server refuse and expects the generic error toast.
 */
package com.renmevel.app.cards;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.tap;
import static com.renmevel.app.cards.LoopbackUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renmevel.R;
import com.renmevel.app.cards.productdetails.ProductDetailsActivity;
import com.renmevel.model.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A card's fields: its time, its stores' offers and its choice of devices.
 */
@RunWith(RobolectricTestRunner.class)
public class CardContainerTest {

    /**
     * Supplies the app, the server, put, last and refuse for each test.
     */
    @Rule
    public final LoopbackUser user = new LoopbackUser();

    /**
     * One stage with the three fields; its OK action goes to stage 0, the same stage.
     */
    static final String FIELDS = "[{\"text\":{\"content\":\"Your pick\"},\"fields\":["
            + "{\"type\":\"time\",\"time\":\"2017-10-30T13:53:42.180+0000\"},"
            + "{\"type\":\"ads\",\"stores\":[{\"id\":\"st1\",\"label\":\"Corner shop\",\"priceRange\":\"10-12\",\"productId\":\"p1\"}]},"
            + "{\"type\":\"deviceChoice\"}],"
            + "\"actions\":[{\"id\":\"ok\",\"label\":\"OK\",\"type\":\"gotoStage\",\"args\":{\"nStage\":0}}]}]";

    @Test
    public void theFieldsShowTheTimeCountTheOffersAndSendTheChosenDevices() {
        // A 12h clock in UTC, so a time of 13:53 UTC reads 1:53 PM.
        user.app.getComponent().preferencesRepository().setPreferences(new Preferences(null, "12h", "UTC", null, null, null));
        user.put("cards", "{\"cards\":[" + CardFragmentTest.card("a", 1, FIELDS) + "]}");
        user.put("channels", "{\"channels\":[{\"id\":\"d1\",\"content\":\"Lamp\"},{\"id\":\"d2\",\"content\":\"Plug\"}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardFragment fragment = new CardFragment();
        // commitNow adds the fragment at once, so its view exists for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The card's body sits directly inside its CardContainer.
        CardContainer card = (CardContainer) layout(fragment.getView()).findViewById(R.id.card_body).getParent();

        assertNotNull(withText(card, "Mon 30 Oct, 1:53 PM"));
        // Showing the offer sends exactly one PUT to the store's views.
        assertEquals(1, user.server.requests().stream().filter(r -> r.method.equals("PUT") && r.path.equals("/v3/cards/a/stores/st1/views")).count());
        tap(card, "Corner shop");
        // Tapping the store posts to its clicks, and it opens product details for p1.
        assertEquals("/v3/cards/a/stores/st1/clicks", user.last().path);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getStringExtra(ProductDetailsActivity.EXTRA_PRODUCT_ID));

        card.findViewById(R.id.get_devices).performClick();
        // The device picker is started for a result, which is read back here.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        DevicePickActivityCards picker = Robolectric.buildActivity(DevicePickActivityCards.class, pick.intent).setup().get();
        layout(picker.findViewById(R.id.recyclerview));
        tap(picker.getWindow().getDecorView(), "Plug");
        picker.findViewById(R.id.button_done).performClick();
        // Robolectric passes no result between the two activities, so the picker's result is
        // handed to the card's activity by hand.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertNotNull(withText(card.findViewById(R.id.devices), "Plug"));
        assertEquals("/v3/cards/a/feedback", user.last().path);
        // The feedback names the stage the action was on, 0, the deviceChoice action and the
        // chosen ids: only d2, the Plug.
        assertEquals("{\"stage\":0,\"action\":\"deviceChoice\",\"value\":[\"d2\"]}", user.last().body);
    }

    @Test
    public void aRefusedFeedbackIsShown() {
        user.put("cards", "{\"cards\":[" + CardFragmentTest.card("a", 1, CardFragmentTest.STAGES) + "]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardFragment fragment = new CardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(fragment.getView());

        // Refused only after the feed has loaded, so just the feedback post fails.
        user.refuse();
        withText(fragment.recyclerView, "Next").performClick();
        assertEquals(activity.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
    }
}
