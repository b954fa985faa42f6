/*
 * Room access to ConnectionInfo records: newest-first retrieval by timestamp, removal of all rows,
 * and the inherited insert and single-row delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.connectivity.ConnectionInfo

@Dao
interface ConnectionInfoDao : BaseDAO<ConnectionInfo> {

    @Query("SELECT * FROM ConnectionInfo order by timestamp desc")
    suspend fun getAll() : List<ConnectionInfo>

    @Query("DELETE FROM ConnectionInfo")
    suspend fun deleteAll()
}
