/*
 * Room DAO for CarrierInfo that returns every row by descending timestamp and deletes every row,
 * with insert and delete inherited.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.connectivity.CarrierInfo

@Dao
interface CarrierInfoDao : BaseDAO<CarrierInfo> {

    @Query("SELECT * FROM CarrierInfo order by timestamp desc")
    suspend fun getAll() : List<CarrierInfo>

    @Query("DELETE FROM CarrierInfo")
    suspend fun deleteAll()
}
