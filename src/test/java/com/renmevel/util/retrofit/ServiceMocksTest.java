/*
 * Reads the offline UserService and ChannelService through their service types and checks the
 * model values they produce: tiles with their channel and interface, cards, shortcuts, bundles
 * with their profiles, and channels. It runs under plain JUnit, with no Robolectric runner. The
 * last test checks how the shared Gson from UtilsExtensions.Companion reads and writes dates.
 */
package com.renmevel.util.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renmevel.model.MyChannel;
import com.renmevel.model.cards.UserCards;
import com.renmevel.model.channels.Channel;
import com.renmevel.model.profiles.Bundles;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TilesData;
import com.renmevel.util.UtilsExtensions;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The offline services, used through the service types as the app injects them, parse into the model.
 */
public class ServiceMocksTest {

    private final UserService userService = new UserServiceMock();
    private final ChannelService channelService = new ChannelServiceMock();

    @Test
    public void tilesCarryTheirChannelAndInterface() {
        TilesData data = userService.getUserTileData().blockingFirst();
        assertEquals(4, data.tiles.size());
        Tile camera = data.tiles.get(0);
        assertEquals("tri-state", camera.actions.get(0).type);
        // mappings.on is a JSON element, read here as a boolean and compared with a boxed true.
        assertEquals(true, camera.actions.get(0).options.mappings.on.getAsBoolean());
        MyChannel channel = camera.channelInfo;
        assertEquals("0", channel.getProfileId());
        assertEquals("a4c3b0ee-cbad-411a-8b80-5a9e3eead721", channel.getmInterface().getUuid());
        assertEquals("0", userService.getUserTileGroupData().blockingFirst().tileGroups.get(0).getId());
    }

    @Test
    public void cardsKeepTheirQuotedTexts() {
        UserCards cards = userService.getUserCards(Collections.emptyMap()).blockingFirst();
        assertEquals(2, cards.cards.size());
        UserCards.Card card = cards.cards.get(0);
        assertEquals(10, card.orderIndex);
        assertEquals("welcome", card.cardClass);
        JsonObject stage = card.interaction.getAsJsonArray("stages").get(1).getAsJsonObject();
        // Stage index 1 must still hold the phrase wrapped in double quotes, so the escaped quotes
        // in the source text survive parsing.
        assertTrue(stage.getAsJsonObject("text").get("content").getAsString().contains("\"ajouter un objet\""));
        assertEquals(4, userService.getChannelData().blockingFirst().channels.size());
    }

    @Test
    public void shortcutsHoldTheirActionsAndWrites() {
        List<Shortcut> shortcuts = userService.getShortcuts().blockingFirst().getShortcuts();
        Shortcut first = shortcuts.get(0);
        assertEquals("#F66C1E", first.getColor());
        // showInWatch is read as false for the first shortcut, so a watch filter built on it would
        // leave this shortcut out.
        assertFalse(first.isShowInWatch());
        assertEquals("property", first.getActions().get(0).choices.get(0).id);
        assertEquals("status", first.getExecute().get(0).property);
        assertTrue(first.getExecute().get(0).data.getAsJsonObject().get("value").getAsBoolean());
    }

    @Test
    public void bundlesListTheirProfilesAndTutorialSteps() {
        Bundles bundles = channelService.getServiceBundles().blockingFirst();
        assertEquals("discovery-recipe", bundles.getServices().get(0).getRequiredCapability());
        Bundles.Service parenting = bundles.getBundles().get(0);
        assertEquals(1, parenting.getProfiles().get(0).getOccurrences());
        // The "\n" in the expected body means the stored escape is read as a real line break
        // between "All done!" and "Your".
        assertEquals("All done!\nYour", parenting.getSummary().getBody());
        List<Channel> channels = channelService.getProfileChannels("any").blockingFirst();
        assertFalse(channels.get(0).subscribed);
    }

    @Test
    public void datesReadWithAnOffsetOrInUtc() {
        Date offset = UtilsExtensions.Companion.getGson().fromJson("\"2017-10-30T13:53:42.180+0100\"", Date.class);
        Date utc = UtilsExtensions.Companion.getGson().fromJson("\"2017-10-30T12:53:42.180Z\"", Date.class);
        // 13:53:42.180 at +0100 minus one hour gives 12:53:42.180Z, so both strings give the same
        // instant.
        assertEquals(utc, offset);
        // Written back, the date comes out in UTC with a Z suffix and three millisecond digits,
        // whatever offset it was read with.
        assertEquals("\"2017-10-30T12:53:42.180Z\"", UtilsExtensions.Companion.getGson().toJson(utc));
    }
}
