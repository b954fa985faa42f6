/*
 * Room queries for AddedPackageInfo records: a newest-first listing ordered by timestamp and a
 * delete of every row, beside inherited insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.packages.AddedPackageInfo

@Dao
interface AddedPackageInfoDao : BaseDAO<AddedPackageInfo> {

    @Query("SELECT * FROM AddedPackageInfo order by timestamp desc")
    suspend fun getAll() : List<AddedPackageInfo>

    @Query("DELETE FROM AddedPackageInfo")
    suspend fun deleteAll()
}
