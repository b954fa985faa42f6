/*
 * Room DAO for WifiInfo that lists every row by descending timestamp and deletes every row, with
 * insert and delete inherited.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.connectivity.WifiInfo

@Dao
interface WifiInfoDao : BaseDAO<WifiInfo> {

    @Query("SELECT * FROM WifiInfo order by timestamp desc")
    suspend fun getAll() : List<WifiInfo>

    @Query("DELETE FROM WifiInfo")
    suspend fun deleteAll()
}
