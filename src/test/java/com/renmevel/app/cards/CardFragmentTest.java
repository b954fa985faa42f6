/*
 * Runs CardFragment against the loopback user's server: cards come from putCards, shortcuts from
 * put, and start() hosts a new fragment in a plain FragmentActivity and lays it out. The tests
 * cover cards ordered by order_index, stage actions posting feedback and dismiss removing a card,
 * the shortcuts strip cut to three with Show more, the error and empty states, paging, the new
 * cards notice after a refresh, and clearing.
 */
package com.renmevel.app.cards;

import static com.renmevel.app.cards.LoopbackUser.layout;
import static com.renmevel.app.cards.LoopbackUser.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevel.app.shortcuts.ShortcutsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The timeline's card feed with its shortcuts strip, against the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest {

    @Rule
    public final LoopbackUser user = new LoopbackUser();

    /**
     * order_index sets the feed's order, and stages is spliced in as raw JSON.
     */
    static String card(String id, int order, String stages) {
        return "{\"id\":\"" + id + "\",\"title\":\"Card " + id + "\",\"order_index\":" + order
                + ",\"colors\":{\"main\":{\"background\":\"FFFFFF\",\"text\":\"323232\",\"title\":\"10B5D8\"}},"
                + "\"interaction\":{\"stages\":" + stages + "}}";
    }

    /**
     * Two stages: Next goes to stage 1, Thanks, whose OK dismisses the card.
     */
    static final String STAGES = "[{\"text\":{\"content\":\"Add your devices\"},\"actions\":["
            + "{\"id\":\"next\",\"label\":\"Next\",\"type\":\"gotoStage\",\"args\":{\"nStage\":1}}]},"
            + "{\"text\":{\"content\":\"Thanks\"},\"actions\":[{\"id\":\"ok\",\"label\":\"OK\",\"type\":\"dismiss\",\"args\":null}]}]";

    /**
     * Both %d placeholders take the same number, e.g. 2 gives id s2 and label Lights 2.
     */
    static final String SHORTCUT = "{\"id\":\"s%d\",\"label\":\"Lights %d\",\"color\":\"#F66C1E\"}";

    private CardFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardFragment fragment = new CardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Laid out so the lists have child views to find and click.
        layout(fragment.getView());
        return fragment;
    }

    private void putCards(String... cards) {
        user.put("cards", "{\"cards\":[" + String.join(",", cards) + "]}");
    }

    @Test
    public void theFeedShowsTheCardsInOrderAndTheirActionsGoToTheServer() {
        // Served b before a, but a's order_index 10 is below b's 20, so a shows first.
        putCards(card("b", 20, STAGES), card("a", 10, STAGES));
        user.put("shortcuts", "{\"shortcuts\":[" + String.format(SHORTCUT, 1, 1) + "," + String.format(SHORTCUT, 2, 2) + ","
                + String.format(SHORTCUT, 3, 3) + "," + String.format(SHORTCUT, 4, 4) + "]}");
        CardFragment fragment = start();

        assertEquals(CardFragment.CARDS, fragment.viewFlipper.getDisplayedChild());
        // The first load asks for 10 cards.
        assertTrue(user.server.requests().stream().anyMatch(r -> r.path.endsWith("/cards") && r.query.contains("limit=10")));
        CardContainer first = (CardContainer) fragment.recyclerView.getChildAt(0);
        assertEquals("Card a", first.card.title);
        withText(first, "Next").performClick();
        assertEquals("Thanks", ((android.widget.TextView) first.findViewById(com.renmevel.R.id.card_text)).getText().toString());
        assertEquals("/v3/cards/a/feedback", user.last().path);
        JsonObject feedback = JsonParser.parseString(user.last().body).getAsJsonObject();
        // The feedback carries the stage the action was taken on, 0, not the stage it goes to.
        assertEquals(0, feedback.get("stage").getAsInt());
        assertEquals("next", feedback.get("action").getAsString());

        withText(first, "OK").performClick();
        // Dismissing a removes it, leaving only b.
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());

        // The strip shows three shortcuts; the others are in the shortcuts screen.
        assertEquals(View.VISIBLE, fragment.shortcutsCell.getVisibility());
        // Of the four shortcuts served, the fourth is not in the strip.
        assertNull(withText(fragment.shortcutsList, "Lights 4"));
        withText(fragment.shortcutsList, "Show more").performClick();
        assertEquals(ShortcutsActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersToTryAgainAndNoCardsShowTheEmptyState() {
        // No cards are served yet, so the load fails.
        CardFragment fragment = start();
        assertEquals(CardFragment.ERROR, fragment.viewFlipper.getDisplayedChild());
        assertEquals(View.GONE, fragment.shortcutsCell.getVisibility());

        // An empty list this time, so trying again shows the empty state instead of the error.
        putCards();
        fragment.tryAgain.performClick();
        assertEquals(CardFragment.EMPTY, fragment.viewFlipper.getDisplayedChild());
    }

    @Test
    public void showMoreAsksForAnotherPageAndARefreshTellsOfNewCards() {
        // Exactly one page of cards, which keeps Show more offered.
        String[] cards = new String[CardFragment.PAGE];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = card("c" + i, 10 + i, STAGES);
        }
        putCards(cards);
        CardFragment fragment = start();
        assertEquals(View.GONE, fragment.newCards.getVisibility());

        fragment.showMore.performClick();
        // The next request asks for 20.
        assertTrue(user.last().query.contains("limit=20"));
        assertEquals(View.GONE, fragment.showMore.getVisibility());
        assertEquals(View.GONE, fragment.newCards.getVisibility());

        // A card the feed has not shown yet, new, alongside one it has, c0.
        putCards(card("new", 1, STAGES), card("c0", 10, STAGES));
        fragment.loadCards();
        // The refresh finds new and shows the notice; clicking it hides the notice again.
        assertEquals(View.VISIBLE, fragment.newCards.getVisibility());
        fragment.newCards.performClick();
        assertEquals(View.GONE, fragment.newCards.getVisibility());
    }

    @Test
    public void clearDeletesTheCards() {
        putCards(card("a", 10, STAGES));
        CardFragment fragment = start();

        fragment.clearBtn.performClick();
        assertEquals("DELETE", user.last().method);
        // Clearing deletes the main list.
        assertEquals("list=main", user.last().query);
        assertEquals(CardFragment.EMPTY, fragment.viewFlipper.getDisplayedChild());
        // The server no longer holds the user's cards document.
        assertTrue(user.document(LoopbackUser.USER + "cards") == null);
    }
}
