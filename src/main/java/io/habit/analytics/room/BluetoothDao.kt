/*
 * Lists stored BluetoothStatus rows through Room with the most recent timestamp first and clears
 * the table; insert and delete come from BaseDAO.
 */
package io.habit.analytics.room

import androidx.room.Dao
import androidx.room.Query
import io.habit.analytics.bluetooth.BluetoothStatus

@Dao
interface BluetoothDao : BaseDAO<BluetoothStatus> {

    @Query("SELECT * FROM BluetoothStatus order by timestamp desc")
    suspend fun getAll() : List<BluetoothStatus>

    @Query("DELETE FROM BluetoothStatus")
    suspend fun deleteAll()
}
