/*
 * Loads tile, tile-group and channel data from fixed JSON file names relative to whatever base URL
 * the Retrofit instance uses.
 */
package com.renmevel.util.retrofit;

import com.renmevel.model.channels.ChannelData;
import com.renmevel.model.tiles.TileGroupsData;
import com.renmevel.model.tiles.TilesData;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LANRepository {

    @GET("tiles.json")
    Observable<TilesData> getUserTileData();

    @GET("tile-groups.json")
    Observable<TileGroupsData> getUserTileGroupData();

    @GET("channels.json")
    Observable<ChannelData> getChannelData();

}
