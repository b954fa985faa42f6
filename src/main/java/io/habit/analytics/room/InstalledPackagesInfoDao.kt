/*
 * Room queries for InstalledPackagesInfo snapshots: all rows by descending timestamp and a delete
 * of the whole table, plus inherited insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.packages.InstalledPackagesInfo

@Dao
interface InstalledPackagesInfoDao : BaseDAO<InstalledPackagesInfo> {

    @Query("SELECT * FROM InstalledPackagesInfo order by timestamp desc")
    suspend fun getAll() : List<InstalledPackagesInfo>

    @Query("DELETE FROM InstalledPackagesInfo")
    suspend fun deleteAll()
}
