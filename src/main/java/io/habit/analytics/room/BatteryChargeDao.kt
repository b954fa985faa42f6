/*
 * Room access for BatteryChargeStatus rows: fetches all of them newest first by timestamp, deletes
 * them all, and inherits insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.battery.BatteryChargeStatus

@Dao
interface BatteryChargeDao : BaseDAO<BatteryChargeStatus> {

    @Query("SELECT * FROM BatteryChargeStatus order by timestamp desc")
    suspend fun getAll() : List<BatteryChargeStatus>

    @Query("DELETE FROM BatteryChargeStatus")
    suspend fun deleteAll()
}
