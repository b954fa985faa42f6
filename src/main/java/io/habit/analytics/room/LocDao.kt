/*
 * Room access to stored Loc rows: newest first by timestamp, a full table delete, and the
 * inherited insert and delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.location.Loc

@Dao
interface LocDao : BaseDAO<Loc> {

    @Query("SELECT * FROM Loc order by timestamp desc")
    suspend fun getAll() : List<Loc>

    @Query("DELETE FROM Loc")
    suspend fun deleteAll()
}
