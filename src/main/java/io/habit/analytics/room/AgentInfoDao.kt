/*
 * Reads AgentInfo rows through Room with the latest timestamp first, clears the table, and
 * inherits insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.agent.AgentInfo

@Dao
interface AgentInfoDao : BaseDAO<AgentInfo> {

    @Query("SELECT * FROM AgentInfo order by timestamp desc")
    suspend fun getAll() : List<AgentInfo>

    @Query("DELETE FROM AgentInfo")
    suspend fun deleteAll()
}
