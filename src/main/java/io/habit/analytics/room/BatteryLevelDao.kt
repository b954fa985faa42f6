/*
 * Room queries over BatteryLevelStatus: a full listing ordered by descending timestamp and a table
 * wipe, alongside the inherited insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.battery.BatteryLevelStatus

@Dao
interface BatteryLevelDao : BaseDAO<BatteryLevelStatus> {

    @Query("SELECT * FROM BatteryLevelStatus order by timestamp desc")
    suspend fun getAll() : List<BatteryLevelStatus>

    @Query("DELETE FROM BatteryLevelStatus")
    suspend fun deleteAll()
}
