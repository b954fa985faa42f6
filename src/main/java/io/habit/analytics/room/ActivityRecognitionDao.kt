/*
 * Room access to stored ActivityRecognition rows: lists them newest first by timestamp, wipes the
 * table, and inherits insert and single-row delete.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.awareness.ActivityRecognition

@Dao
interface ActivityRecognitionDao : BaseDAO<ActivityRecognition> {

    @Query("SELECT * FROM ActivityRecognition order by timestamp desc")
    suspend fun getAll() : List<ActivityRecognition>

    @Query("DELETE FROM ActivityRecognition")
    suspend fun deleteAll()
}
