/*
 * Shared Room insert and delete operations that the table DAOs here inherit for their own entity
 * type.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

@Dao
interface BaseDAO<T: Any> {

    @Insert
    suspend fun insertAll(vararg locs: T)

    @Delete
    suspend fun delete(loc: T)
}
