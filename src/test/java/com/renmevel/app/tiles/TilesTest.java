/*
 * Covers the tiles tab, the tile groups tab and EditGroupActivity against a signed-in loopback
 * server that keeps the tiles and tile-groups documents and counts calls. Each test seeds those
 * documents, opens HomeActivity on a tab and waits for the wanted fragment to attach. It then
 * checks views and the stored documents after loads, refreshes, saves and deletes. Group
 * membership lives on the tiles, in each tile's groups array, so group edits are checked through
 * groupsOf as well as the groups document.
 */
package com.renmevel.app.tiles;

import static com.renmevel.SignedIn.USER;
import static com.renmevel.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmevel.Constants;
import com.renmevel.R;
import com.renmevel.SignedIn;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.InterfaceActivity;
import com.renmevel.model.units.UnitsTable;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tiles tab, the groups tab and the group editor, on the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    private static final String TILES = USER + "tiles";
    private static final String GROUPS = USER + "tile-groups";

    /**
     * A new signed-in server per test, stopped after it.
     */
    private SignedIn signedIn;

    @Before
    public void signIn() throws Exception {
        signedIn = new SignedIn();
        // A ready units table lets the tests skip fetching one; the first test clears it again to
        // cover the fetch.
        signedIn.app.getComponent().modelsStore().models.unitsTable = new UnitsTable();
    }

    @After
    public void stop() {
        signedIn.stop();
    }

    private HomeActivity home(Constants.Frag tab) {
        // The tab to open goes in as the "fragment" extra.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(signedIn.app, HomeActivity.class).putExtra("fragment", tab)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        // The fragments are attached after setup, so the lookup waits for one of the type; the
        // unchecked cast holds because only instances of that type pass the filter.
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (T) home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private void seedTilesAndKitchen() {
        // t1 belongs to g1 and t2 to no group; later counts and checkbox states follow from this.
        signedIn.put(TILES, "{\"tiles\":[{\"id\":\"t1\",\"label\":\"Lamp\",\"groups\":[\"g1\"]},{\"id\":\"t2\",\"label\":\"Heater\",\"groups\":[]}]}")
                .put(GROUPS, "{\"tileGroups\":[{\"id\":\"g1\",\"label\":\"Kitchen\"}]}");
    }

    private JsonArray groupsOf(String tileId) {
        return signedIn.item(TILES, tileId).getAsJsonArray("groups");
    }

    @Test
    public void theTilesTabListsTheTilesWithTheUnitsTableAndOpensATilesInterface() throws Exception {
        seedTilesAndKitchen();
        // With the table cleared and served from the CDN path, the assertion on "C" shows the app
        // fetched it.
        signedIn.app.getComponent().modelsStore().models.unitsTable = null;
        signedIn.cdn("units/units_table.json", "{\"temperature\":{\"metric\":\"C\"}}");
        HomeActivity home = home(Constants.Frag.devices_services_tiles_v1);
        TilesFragment tiles = fragment(home, TilesFragment.class);
        // Waits for both the adapter count and the laid-out children, since getChildAt reads
        // children.
        await(() -> tiles.recyclerView.getAdapter().getItemCount() == 2 && tiles.recyclerView.getChildCount() == 2);

        assertEquals("Lamp", ((TextView) tiles.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("C", ((java.util.Map<?, ?>) tiles.modelsStore.models.unitsTable.get("temperature")).get("metric"));
        assertEquals("Kitchen", tiles.modelsStore.getGroup("g1").getLabel());

        // The second child is t2, the tile whose id the opened interface receives.
        tiles.recyclerView.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InterfaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t2", opened.getStringExtra(Constants.TILE_ID));
    }

    @Test
    public void theTilesKnownAreShownUnlessFreshOnesAreAsked() {
        seedTilesAndKitchen();
        // An empty tile list already in the store counts as known, so the tiles tab shows it
        // without fetching.
        signedIn.app.getComponent().modelsStore().models.tiles = new ArrayList<>();
        HomeActivity cached = home(Constants.Frag.channels);
        TilesFragment known = fragment(cached, TilesFragment.class);
        // the groups tab beside it loads the tiles for its counts
        await(() -> known.modelsStore.models.tiles.size() == 2);
        // Even with two tiles now in the store, the open tiles tab still shows none; only a fresh
        // request reloads it.
        assertEquals(0, known.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, known.emptyView.getVisibility());

        // The refresh intent from the navigator opens on page 2 and loads the tiles anew.
        HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class, signedIn.app.getComponent().navigator().newTilesWithRefresh()).setup().get();
        assertEquals(2, ((ViewPager) fresh.findViewById(R.id.view_pager)).getCurrentItem());
        TilesFragment loaded = fragment(fresh, TilesFragment.class);
        await(() -> loaded.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tilesThatCannotBeLoadedShowAnErrorAndARefreshLoadsThemAgain() {
        // No tiles document yet, so the tiles load is expected to fail and show the error view.
        signedIn.put(GROUPS, "{\"tileGroups\":[]}");
        TilesFragment tiles = fragment(home(Constants.Frag.channels), TilesFragment.class);
        await(() -> tiles.errorView.getVisibility() == View.VISIBLE);

        signedIn.put(TILES, "{\"tiles\":[]}");
        // Try again runs after an empty tiles document is served, so it moves from error to empty.
        tiles.errorView.findViewById(R.id.btn_try_again).performClick();
        await(() -> tiles.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tiles.errorView.getVisibility());

        seedTilesAndKitchen();
        // A TilesRefresh event on the bus makes the open fragment load the seeded tiles.
        com.renmevel.providers.BusProvider.getInstance().post(new TilesRefresh());
        await(() -> tiles.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, tiles.emptyView.getVisibility());
    }

    @Test
    public void aNewGroupNeedsANameAndGetsTheTilesChosen() {
        seedTilesAndKitchen();
        HomeActivity home = home(Constants.Frag.channels);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Page 3 of the pager is where the groups fragment is then found.
        TileGroupsFragment groups = fragment(home, TileGroupsFragment.class);
        await(() -> groups.recyclerView.getChildCount() == 1);
        // g1 counts one tile, because only t1 lists g1 in its groups.
        assertEquals("1 tile", ((TextView) groups.recyclerView.getChildAt(0).findViewById(R.id.label)).getText().toString());

        groups.getView().findViewById(R.id.button_new_group).performClick();
        EditGroupActivity edit = Robolectric.buildActivity(EditGroupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A new group has nothing to delete, so the button is hidden.
        assertEquals(View.GONE, edit.deleteButton.getVisibility());
        edit.tilesList.setItemChecked(1, true);
        edit.saveButton.performClick();
        // Without a name the save stops with an error on the field and no POST.
        assertNotNull(edit.groupName.getError());
        assertEquals(0, signedIn.calls("POST", GROUPS));

        edit.groupName.setText("Living room");
        edit.saveButton.performClick();
        await(edit::isFinishing);
        // Index 1 because g1 is already at index 0.
        JsonObject created = signedIn.document(GROUPS).getAsJsonObject().getAsJsonArray("tileGroups").get(1).getAsJsonObject();
        assertEquals("Living room", created.get("label").getAsString());
        // Only t2 was checked, so only t2 gets the new id and t1 is never PUT.
        assertEquals(created.get("id"), groupsOf("t2").get(0));
        assertEquals(0, signedIn.calls("PUT", TILES + "/t1"));
        // The groups tab picks up the new group once the editor finishes.
        await(() -> groups.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aGroupIsRenamedGivenOtherTilesAndDeletedOnceEmptied() {
        seedTilesAndKitchen();
        TilesFragment tiles = fragment(home(Constants.Frag.channels), TilesFragment.class);
        // The editor is opened only once the store holds the groups, since it is expected to show
        // g1's name and members.
        await(() -> tiles.modelsStore.models.tileGroups != null);

        Intent editKitchen = new Intent(signedIn.app, EditGroupActivity.class).putExtra(Constants.GROUP_ID, "g1");
        EditGroupActivity edit = Robolectric.buildActivity(EditGroupActivity.class, editKitchen).setup().get();
        assertEquals("Kitchen", edit.groupName.getText().toString());
        // List positions follow the tiles: 0 is t1, which is in g1, and 1 is t2, which is not.
        assertTrue(edit.tilesList.isItemChecked(0));
        assertFalse(edit.tilesList.isItemChecked(1));
        edit.groupName.setText("Cooking");
        edit.tilesList.setItemChecked(0, false);
        edit.tilesList.setItemChecked(1, true);
        edit.saveButton.performClick();
        await(edit::isFinishing);
        assertEquals("Cooking", signedIn.item(GROUPS, "g1").get("label").getAsString());
        // Membership moved from t1 to t2 along with the rename.
        assertEquals(0, groupsOf("t1").size());
        assertEquals("g1", groupsOf("t2").get(0).getAsString());

        // Reopening the editor waits for the store to reflect the move, so the delete starts from
        // g1 holding t2.
        await(() -> tiles.modelsStore.getGroupTiles("g1").stream().allMatch(tile -> tile.id.equals("t2")));
        EditGroupActivity delete = Robolectric.buildActivity(EditGroupActivity.class, editKitchen).setup().get();
        delete.deleteButton.performClick();
        await(delete::isFinishing);
        // Deleting removes the group and clears it from t2's groups.
        assertEquals(0, signedIn.document(GROUPS).getAsJsonObject().getAsJsonArray("tileGroups").size());
        assertEquals(0, groupsOf("t2").size());
    }
}
