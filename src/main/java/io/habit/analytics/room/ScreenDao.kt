/*
 * Fetches ScreenStatus rows through Room with the latest timestamp first and clears the table;
 * insert and delete come from BaseDAO.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.screen.ScreenStatus

@Dao
interface ScreenDao : BaseDAO<ScreenStatus> {

    @Query("SELECT * FROM ScreenStatus order by timestamp desc")
    suspend fun getAll() : List<ScreenStatus>

    @Query("DELETE FROM ScreenStatus")
    suspend fun deleteAll()
}
