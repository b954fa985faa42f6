/*
 * Retrofit declarations of the signed-in user's endpoints: cards, workers, tiles and tile groups,
 * channels, places, tags, surveys, subscriptions, shortcuts, store views and clicks, profile and
 * preferences. Calls return Observables of the parsed body, or Completables that report only
 * success or failure. Nothing is sent until the call is subscribed.
 */
package com.renmevel.util.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.model.Preferences;
import com.renmevel.model.ProfileFeedback;
import com.renmevel.model.Subscription;
import com.renmevel.model.User;
import com.renmevel.model.cards.CardFeedback;
import com.renmevel.model.cards.UserCards;
import com.renmevel.model.channels.ChannelData;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.model.shortcuts.ShortcutSuggestions;
import com.renmevel.model.shortcuts.Shortcuts;
import com.renmevel.model.tiles.ServiceSubscriptions;
import com.renmevel.model.tiles.Tile;
import com.renmevel.model.tiles.TileGroup;
import com.renmevel.model.tiles.TileGroupsData;
import com.renmevel.model.tiles.TilesData;
import com.renmevel.model.user.Place;
import com.renmevel.model.user.Places;
import com.renmevel.model.user.Tags;
import com.renmevel.model.workers.Worker;
import com.renmevel.model.workers.Workers;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The signed-in user's resources. $user_id is replaced with the authorization's owner id by the
 * authorization interceptor.
 */
public interface UserService {

  /**
   * Retrofit only fills in {braced} names, so $user_id passes through as literal text. Every path
   * built on this constant needs that replacement before the request is sent.
   */
  String USER = "/v3/legacy/users/$user_id/";

  /**
   * Card feedback, store views and ad clicks are outside USER: they address the card alone, with
   * no user in the path.
   */
  @POST("/v3/cards/{card_id}/feedback")
  Observable<JsonObject> postUserCardFeedback(@Path("card_id") String cardId, @Body CardFeedback cardFeedback);

  /**
   * The options become query parameters, so the caller picks the filters; an empty map sends the
   * bare list request.
   */
  @GET(USER + "cards")
  Observable<UserCards> getUserCards(@QueryMap Map<String, String> options);

  /**
   * Same path as getUserCards but with DELETE; only the query options decide which cards are
   * removed.
   */
  @DELETE(USER + "cards")
  Completable deleteUserCards(@QueryMap Map<String, String> options);

  @DELETE(USER + "workers/{worker_id}")
  Completable deleteWorker(@Path("worker_id") String workerId);

  /**
   * The map is sent as a JSON object whose keys are chosen by the caller.
   */
  @PUT(USER + "workers/{worker_id}/enabled")
  Completable enableWorker(@Path("worker_id") String workerId, @Body Map<String, Boolean> json);

  @POST(USER + "workers/{worker_id}/execute")
  Completable executeWorker(@Path("worker_id") String workerId);

  @POST(USER + "workers")
  Observable<Worker> createWorker(@Body Worker agent);

  @PUT(USER + "workers/{worker_id}")
  Completable editWorker(@Path("worker_id") String workerId, @Body Worker agent);

  @GET(USER + "workers")
  Observable<Workers> getWorkers();

  @GET(USER + "workers/{worker_id}")
  Observable<Worker> getWorker(@Path("worker_id") String workerId);

  /**
   * The include query is fixed in the path, so this variant always asks for context along with the
   * tiles; getUserTileData requests the same path without it.
   */
  @GET(USER + "tiles?include=context")
  Observable<TilesData> getUserTileDataContext();

  @GET(USER + "channels?include=channelProperties,context,capabilities")
  Observable<ChannelData> getChannelData();

  @HTTP(method = "DELETE", path = USER + "tile-groups/{group_id}")
  Observable<JsonElement> deleteEmptyGroup(@Path("group_id") String groupId);

  @PUT(USER + "tile-groups/{group_id}")
  Observable<TileGroup> editGroup(@Path("group_id") String groupId, @Body Object labelBody);

  @GET(USER + "places")
  Observable<Places> getPlaces();

  /**
   * Two setPlace overloads: with an id it changes that place by PUT, and without one it creates a
   * place by POST. Java picks between them by argument count.
   */
  @PUT(USER + "places/{place_id}")
  Observable<Place> setPlace(@Path("place_id") String placeId, @Body Place place);

  @POST(USER + "places")
  Observable<Place> setPlace(@Body Place place);

  @DELETE(USER + "places/{place_id}")
  Observable<Place> deletePlace(@Path("place_id") String placeId);

  @GET(USER + "tags")
  Observable<Tags> getTags();

  @POST(USER + "surveys")
  Completable postUserSurvey(@Body ProfileFeedback feedback);

  @POST(USER + "subscriptions")
  Observable<List<Map<String, Object>>> postSubscriptions(@Body Subscription channels);

  @GET(USER + "tile-groups")
  Observable<TileGroupsData> getUserTileGroupData();

  @POST(USER + "tile-groups")
  Observable<TileGroup> createGroup(@Body TileGroup tileGroup);

  @GET(USER + "tiles")
  Observable<TilesData> getUserTileData();

  @PUT(USER + "tiles/{tile_id}")
  Observable<Tile> updateTile(@Path("tile_id") String tileId, @Body Object body);

  @DELETE(USER + "tiles/{tile_id}")
  Completable deleteTile(@Path("tile_id") String tileId);

  @GET(USER + "tiles")
  Observable<TilesData> getUserTileDataWithType(@QueryMap Map<String, String> options);

  @GET(USER + "channels")
  Observable<ChannelData> getUserChannelsWithType(@QueryMap Map<String, String> options);

  /**
   * Unlike the overload without options, this one appends the caller's query map to the tile
   * groups request.
   */
  @GET(USER + "tile-groups")
  Observable<TileGroupsData> getUserTileGroupData(@QueryMap Map<String, String> options);

  @GET(USER + "shortcuts")
  Observable<Shortcuts> getShortcuts();

  @POST(USER + "shortcuts")
  Observable<Shortcut> createShortcut(@Body Shortcut shortcut);

  @PUT(USER + "shortcuts/{shortcut_id}")
  Observable<Shortcut> editShortcut(@Path("shortcut_id") String shortcutId, @Body Shortcut shortcut);

  @DELETE(USER + "shortcuts/{shortcut_id}")
  Observable<Shortcut> deleteShortcut(@Path("shortcut_id") String shortcutId);

  @POST(USER + "shortcuts/{shortcut_id}/execute")
  Completable executeShortcut(@Path("shortcut_id") String shortcutId);

  @GET(USER + "shortcut-suggestions")
  Observable<ShortcutSuggestions> getShortcutsSuggestions();

  /**
   * The same path takes two reorder forms: this POST sends a Gson JsonObject and reads a string
   * back, while the PUT below sends a map and reports only completion.
   */
  @POST(USER + "shortcuts/order")
  Observable<String> reorderShortcutsOld(@Body JsonObject order);

  @PUT(USER + "shortcuts/order")
  Completable reorderShortcuts(@Body Map<String, Object> order);

  @PUT("/v3/cards/{card_id}/stores/{store_id}/views")
  Observable<String> putStoreView(@Path("card_id") String cardId, @Path("store_id") String storeId);

  @POST("/v3/cards/{card_id}/stores/{store_id}/clicks")
  Observable<String> sendAdCardClick(@Path("card_id") String cardId, @Path("store_id") String storeId);

  @GET(USER + "service-subscriptions")
  Observable<ServiceSubscriptions> getServiceSubscriptions();

  @GET(USER + "profile")
  Observable<User> getUser();

  /**
   * The answer is parsed as a User, the same type as getUser.
   */
  @PUT(USER + "profile")
  Observable<User> setUser(@Body User user);

  @GET(USER + "preferences")
  Observable<Preferences> getPreferences();

  /**
   * Preferences are created by POST and changed by PUT on the same path, and both return the
   * parsed preferences.
   */
  @POST(USER + "preferences")
  Observable<Preferences> createPreferences(@Body Preferences preferences);

  @PUT(USER + "preferences")
  Observable<Preferences> updatePreferences(@Body Preferences preferences);
}
