/*
 * Room queries for RemovedPackageInfo: all rows by descending timestamp and a wipe of the table,
 * next to the inherited insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.packages.RemovedPackageInfo

@Dao
interface RemovedPackageInfoDao : BaseDAO<RemovedPackageInfo> {

    @Query("SELECT * FROM RemovedPackageInfo order by timestamp desc")
    suspend fun getAll() : List<RemovedPackageInfo>

    @Query("DELETE FROM RemovedPackageInfo")
    suspend fun deleteAll()
}
